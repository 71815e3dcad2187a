package http

// HttpErrorHandler under the other names its callers import.
typealias ErrorResultFactory = HttpErrorHandler
typealias ExceptionConverter = HttpErrorHandler
typealias ExceptionHandler = HttpErrorHandler
