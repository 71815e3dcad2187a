/*
 * Forwards a failed load to binding.refreshList through its onFail().
 */
package activity

/**
 *
 * 显示失败
 *
 * */
internal fun WarrantsCenterActivity.showFailure(){
    binding.refreshList.onFail()
}
