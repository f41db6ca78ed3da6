package app.base

/**
 * The base of the two dashboards (DashboardActivity, layout L1, and NewDashboardActivity, L2):
 * the shared screen behaviour of BaseActivity.
 */
open class DashboardActivity2 : BaseActivity()
