package app.terms

// The view that JoinPresenter drives: the same calls as JoinHost.
interface JoinListener : JoinHost
