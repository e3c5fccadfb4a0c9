package navigation

/** The navigation dependency that BaseFragment's injector sets (routerLazy); screens navigate through their view models' events. */
class Router
