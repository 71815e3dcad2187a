/*
 * Shows a centred popup holding a vertically scrolling list whose rows come from a ParamsAdapter
 * supplied later through setAdapter. Init inflates the binding and sets a LinearLayoutManager, so
 * the list can lay out as soon as an adapter arrives. Tapping the title text dismisses it, and
 * both animations scale about the centre over 300 ms.
 */
package popWindow

import adapter.ParamsAdapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.sylelix.mp.R
import com.sylelix.mp.databinding.MaxHeightListBinding

import razerdp.basepopup.BasePopupWindow

class CapitalStructurePopWindow(context: Context?) :
    BasePopupWindow(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private val bindingLazy = lazy { createBinding(context) }
    private val binding by bindingLazy
    init {
        contentView = binding.root
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)

        // The title doubles as the close control; the clicked view is passed along but
        // onCancelClick ignores it.
        binding.titleText.setOnClickListener { onCancelClick(it) }

        // 初始化 RecyclerView 的 LayoutManager
        binding.itemList.layoutManager = LinearLayoutManager(context)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun createBinding(content: Context?): MaxHeightListBinding {
        return DataBindingUtil.inflate(LayoutInflater.from(content), R.layout.p1, null, false)
    }

    override fun onCreateDismissAnimation(): Animation {
        return ScaleAnimation(
            1f, 0f,
            1f, 0f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 300
        }
    }

    /**
     * Replacing the adapter swaps the list contents; the layout manager set in init stays in
     * place.
     */
    fun setAdapter(adapter: ParamsAdapter){
        binding.itemList.adapter = adapter
    }
    override fun onCreateShowAnimation(): Animation {
        return ScaleAnimation(
            0f, 1f,
            0f, 1f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 300
        }
    }
}
