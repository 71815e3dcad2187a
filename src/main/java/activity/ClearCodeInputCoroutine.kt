package activity

    private fun ClearCodeInputCoroutine(activity: SMSCodeActivity) {
        activity.binding.codeInput.setText("")
        // Offset 0 is the only valid cursor position in empty text.
        activity.binding.codeInput.setSelection(0)
    }
