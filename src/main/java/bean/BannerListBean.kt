package bean

/**
 * The banners of the discover page.
 */
data class BannerListBean(var list: MutableList<BannerBean>?)
