package utils

// LogUtils and SmsCountDownTimer under the other names their callers import.
typealias KLog = LogUtils
typealias CodeCountdownTimer = SmsCountDownTimer
