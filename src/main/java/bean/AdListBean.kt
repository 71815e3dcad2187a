package bean

/**
 * The screen adverts of the app.
 */
class AdListBean
