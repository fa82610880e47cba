package app.pathroot

/**
 * Why Dropbox refused the path root of a request.
 */
class RootPathError
