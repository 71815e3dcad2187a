/*
 * Copies the nickname, avatar and sex from the result's data into mNickName and the bound views.
 * If data is null, nothing changes. Sex 0 shows the unset text, 1 shows male, and any other value
 * shows female.
 */
package activity

import bean.HttpResult
import bean.UserBean
import com.sylelix.mp.R
import utils.StockUtils

internal fun PersonDataActivity.UpdateUserInfo(resultData: HttpResult<UserBean>) {
    resultData.data?.let {
        mNickName = it.nickname
        bindingView.tvNickName.text = mNickName
        StockUtils.loadCircleUrl(bindingView.ivAvatar, it.avatar)
        if (it.sex == 0) {
            bindingView.tvSex.text = StockUtils.getStringRes(this, R.string.sex_unset)
        } else {
            bindingView.tvSex.text = StockUtils.getStringRes(this,
                if (it.sex == 1) R.string.sex_male
                else R.string.sex_female
            )
        }
    }
}
