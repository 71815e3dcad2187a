package activity

import bean.HttpResult

/**
 * Reloads the default instruments when result.code == 1.
 */
fun reloadDefaultIfOk(result: HttpResult<Any>, activity: SearchActivity) {
    // Any other code leaves the currently shown instruments unchanged.
    if (result.code == 1) {
        activity.loadDefaultInstruments()
    }
}
