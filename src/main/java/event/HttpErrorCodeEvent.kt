/*
 * Carries an HTTP error code plus a mutable tag, which equality and hashing ignore because it is
 * declared outside the constructor.
 */
package event

data class HttpErrorCodeEvent(val code:Int) {
    var tag:Any? = null
}
