package activity

class ClearCodeInput(private val activity: SMSCodeActivity) {
    private val binding
        get() = SMSCodeActivity.getBinding(activity)

    fun run() {
        binding.etCode.setText("")
        // Index 0 is the only valid cursor position once the field is empty.
        binding.etCode.setSelection(0)
    }
}
