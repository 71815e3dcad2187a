package bean

/**
 * A banner of the discover page: picture, the page it opens and whether that page needs login.
 */
data class BannerBean(var image: String?, var link: String?, var isNeedLogin: Boolean)
