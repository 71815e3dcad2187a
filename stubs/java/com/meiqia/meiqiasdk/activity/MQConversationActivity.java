// Stand-in for the Meiqia customer-service SDK (not served by Maven Central). There is no Meiqia
// service here: the chat screen shows a back arrow and a line saying customer service is
// unavailable.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meiqia.meiqiasdk.util.MQConfig;

public class MQConversationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView back = new ImageView(this);
        if (MQConfig.ui.backArrowIconResId != 0) {
            back.setImageResource(MQConfig.ui.backArrowIconResId);
        }
        back.setOnClickListener(v -> finish());
        root.addView(back);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("Customer service is unavailable.");
        root.addView(message, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }
}
