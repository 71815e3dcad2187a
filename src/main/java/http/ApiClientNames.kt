package http

// ApiClients under the other names its callers import.
typealias ApiServiceFactory = ApiClients
typealias ApiManager = ApiClients
typealias ApiClient = ApiClients
typealias HttpManager = ApiClients
