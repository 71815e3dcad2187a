package picker

/**
 * 选中的国家或地区，code 是电话区号（不带 +）
 */
class Country(val code: Int)
