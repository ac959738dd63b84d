/*
 * A single callback object whose behaviour is chosen by an integer kind and which acts on one
 * target object, implementing many listener interfaces at once. Each callback casts target to the
 * type it expects, so a handler built with a kind and target that do not match throws
 * ClassCastException when that callback fires. Instances come from the bind factory (kind 4 with a
 * toolbar), from the kind-only constructor (target built by initTarget), or from the secondary
 * constructor (kind 18). Shared state is limited to target. The results of latch waits, window
 * insets, confirmations and upload responses all route through it.
 */
package app.upload

import np.com.ebps.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import H0.k_2
import H0.n_2

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import R1.r_2

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar

import W3.BaseActivity

import app.base.BaseView
import app.callback.ResultCallback

import callback.CompletionListener
import callback.ConfirmListener
import callback.ResultListener

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

import com.google.gson.GsonBuilder

import inspection.InspectionActivity

import okhttp3.Route

import java.io.IOException
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import l.d0_2

import app.measurement.D1_2
import app.measurement.Q_2
import app.measurement.i0_2
import app.measurement.v1_2
import app.measurement.z0_2

import app.network.ApiEnvironment
import app.network.ApiService
import app.network.ApiClient

import np.com.ebps.feature.applicationDetail.main.AppDetailActivity
import np.com.ebps.feature.login.LoginActivity
import np.com.ebps.feature.shared.model.response.PostFinalSupervisionResponse

import repository.LocalRepository
import repository.RemoteRepository

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import supervision.SupervisionEntryActivity
import supervision.SupervisionListActivity

/**
 * Multi-purpose callback; [kind] selects which behaviour applies to [target].
 */
class TaskHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : k_2.a_2, D0.b_2, ResultListener, R1.d_2, ConfirmListener, CompletionListener, OnApplyWindowInsetsListener, D1_2,
    Q_2, OnSuccessListener<Any?>, OnCanceledListener, OnFailureListener, ResultCallback<Any?> {
    /**
     * Factory helpers that produce a handler, or the target for a given kind, before any callback
     * runs.
     */
    companion object Init {

        @JvmStatic
        fun bind(view: View): TaskHandler {
            val toolbar = util.ViewUtils.findChildViewById<View>(view, R.id.appToolbar) as Toolbar?
            if (toolbar == null) {
                val resourceName = view.resources.getResourceName(R.id.appToolbar)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            view as LinearLayout
            return TaskHandler(4, toolbar)
        }

        /**
         * Maps a kind to a newly made target: 9 gives a RemoteRepository wired to the shared API
         * service, 19 gives the route set used by removeRoute, 20 gives a latch, and any unlisted
         * kind gives a LocalRepository.
         */
        private fun initTarget(kind: Int): Any? {
            return when (kind) {
                9 -> {
                    val repository = RemoteRepository()
                    // The ApiClient singleton is created on first need and reused afterwards.
                    if (ApiClient.instance == null) {
                        ApiClient.instance = ApiClient()
                    }
                    val helper = ApiClient.instance as ApiClient
                    // Build the API service lazily on first use
                    if (helper.apiService == null) {
                        val builder = Retrofit.Builder()
                        var baseUrl = ApiEnvironment.baseUrl
                        if (baseUrl == null) {
                            baseUrl = "https://permits.example/"
                        }
                        builder.baseUrl(if (!baseUrl.endsWith("/")) baseUrl + "/" else baseUrl)
                        val factory = RxJava2CallAdapterFactory.create()
                        val callAdapterFactories = builder.callAdapterFactories()
                        Objects.requireNonNull(factory, "factory == null")
                        callAdapterFactories.add(factory)
                        // Lenient Gson lets responses with minor JSON syntax deviations parse
                        // instead of failing.
                        val gson = GsonBuilder().setLenient().create()
                        if (gson == null) {
                            throw NullPointerException("gson == null")
                        }
                        builder.converterFactories().add(GsonConverterFactory.create(gson))
                        val client = helper.httpClient
                        // A null httpClient fails here with the message "client == null" rather
                        // than later inside Retrofit.
                        Objects.requireNonNull(client, "client == null")
                        builder.client(client)
                        // The service is stored on the singleton, so later kind-9 repositories
                        // share it without rebuilding Retrofit.
                        helper.apiService = builder.build().create(ApiService::class.java)
                    }
                    repository.apiService = helper.apiService!!
                    repository
                }

                16 -> n4.i_2(m4.c_2.h, TimeUnit.MINUTES)
                19 -> LinkedHashSet<Route>()
                // A count of 1 means the first of onSuccess, onCanceled or onFailure releases any waiter.
                20 -> CountDownLatch(1)
                else -> LocalRepository()
            }
        }

    }

    private fun noOp() {}

    /**
     * Requires target to be an f.f_2. When q is shown, the top inset is run through d0_2.a (logged
     * as computeFitSystemWindows). q's top margin is then adjusted, and a status guard view y is
     * created or resized to the inset height. Example: topInset 63, guard present and D false
     * gives children a top inset of 0. With D true they still get 63.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val topInset = insets.systemWindowInsetTop
        val delegate = target as f.f_2
        val layoutChanged: Boolean
        val showStatusGuard: Boolean
        val newTopInset: Int
        val q = delegate.q
        if (q != null && q.layoutParams is ViewGroup.MarginLayoutParams) {
            val lp = delegate.q.layoutParams as ViewGroup.MarginLayoutParams
            if (delegate.q.isShown) {
                // X and Y are allocated together once and reused on every later call.
                if (delegate.X == null) {
                    delegate.X = Rect()
                    delegate.Y = Rect()
                }
                val baseRect = delegate.X
                val insetsRect = delegate.Y
                baseRect.set(0, topInset, 0, 0)
                val decor = delegate.w
                val computeFitSystemWindows = d0_2.a
                // If d0_2.a is null or throws, insetsRect keeps its previous values, which are all
                // zero on first use.
                if (computeFitSystemWindows != null) {
                    try {
                        computeFitSystemWindows.invoke(decor, baseRect, insetsRect)
                    } catch (e: Exception) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                    }
                }
                val newMargin = if (insetsRect.top == 0) topInset else 0
                if (lp.topMargin != newMargin) {
                    lp.topMargin = topInset
                    if (delegate.y == null) {
                        // Status guard view drawn behind the status bar
                        val context = delegate.f_4
                        delegate.y = View(context)
                        delegate.y.setBackgroundColor(context.resources.getColor(R.color.statusGuard))
                        // Index -1 appends the guard after w's existing children, with a height
                        // equal to the current top inset.
                        delegate.w.addView(
                            delegate.y,
                            -1,
                            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topInset)
                        )
                    } else {
                        // An existing guard is only resized when the inset height changed, which
                        // avoids needless relayouts.
                        val lpTop = delegate.y.layoutParams
                        if (lpTop.height != topInset) {
                            lpTop.height = topInset
                            delegate.y.layoutParams = lpTop
                        }
                    }
                    layoutChanged = true
                } else {
                    layoutChanged = false
                }
                showStatusGuard = delegate.y != null
                newTopInset = if (!delegate.D && showStatusGuard) 0 else topInset
            } else {
                // When q is hidden, its margin is reset to 0 and the full top inset passes
                // through.
                if (lp.topMargin != 0) {
                    lp.topMargin = 0
                    layoutChanged = true
                } else {
                    layoutChanged = false
                }
                showStatusGuard = false
                newTopInset = topInset
            }
            // Layout params are reassigned only on change, so a relayout is requested only when
            // the margin moved.
            if (layoutChanged) {
                delegate.q.layoutParams = lp
            }
        } else {
            showStatusGuard = false
            newTopInset = topInset
        }
        val statusGuard = delegate.y
        // The guard stays attached once created. Only its visibility follows the computed state.
        if (statusGuard != null) {
            statusGuard.visibility = if (showStatusGuard) View.VISIBLE else View.GONE
        }
        // New insets are built only when the top value changed. The other three sides are passed
        // through unchanged.
        return ViewCompat.onApplyWindowInsets(
            view,
            if (topInset != newTopInset)
                insets.replaceSystemWindowInsets(insets.systemWindowInsetLeft, newTopInset, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
            else insets
        )
    }

    /**
     * onSuccess also lands here. Kinds 11 and 13 update their screens, and every other kind
     * releases the latch held as target.
     */
    override fun onDone(result: Any?) {
        when (kind) {
            11 -> {
                val activity = target as InspectionActivity
                activity.hideProgress()
                activity.showResponse(PostFinalSupervisionResponse("The offline inspection data was saved successfully."))
            }

            13 -> {
                // The list is handed to the screen unchecked, so a non-list result throws
                // ClassCastException.
                val list = result as List<*>
                (target as SupervisionListActivity).showList(list)
            }

            else -> (target as CountDownLatch).countDown()
        }
    }

    /**
     * Accepts only a null or empty stringId and throws otherwise. It then passes "auto", "_err"
     * and the bundle to the target's z.
     */
    override fun c(action: Bundle?, stringId: String?) {
        val empty = TextUtils.isEmpty(stringId)
        val logger = target as z0_2
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        logger.z("auto", "_err", action)
    }

    override fun onConfirm() {
        when (kind) {
            6 -> {
                val appDetailActivity = target as AppDetailActivity
                // Clears every entry in the "preference_blueprint" file. apply() writes
                // asynchronously, so the clear may finish after the login screen starts.
                val preferences = appDetailActivity.getSharedPreferences("preference_blueprint", Context.MODE_PRIVATE)
                val editor: SharedPreferences.Editor? = preferences?.edit()
                editor?.clear()
                editor?.apply()
                val loginScreen = Intent(appDetailActivity, LoginActivity::class.java)
                // NEW_TASK with CLEAR_TASK discards the existing back stack, so Back cannot return
                // to the detail screen.
                loginScreen.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                appDetailActivity.startActivity(loginScreen)
            }

            // Kind 10 is the OK of the expired-login alert: the view logs out.
            10 -> (target as BaseView).logout()

            else -> (target as BaseActivity).onConfirmed()
        }
    }

    /**
     * onResult behaves exactly like onConfirm for every kind.
     */
    override fun onResult() = onConfirm()

    @Suppress("UNCHECKED_CAST")
    override fun e(o: Any?): Any? {
        val cursor = o as Cursor
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            val schemaChanges = target as HashMap<Long, MutableSet<k_2.b_2>>
            var changes = schemaChanges[id]
            if (changes == null) {
                changes = HashSet()
                schemaChanges[id] = changes
            }
            changes.add(k_2.b_2(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }

    /**
     * Only kind 11 reacts; errors for other kinds are ignored.
     */
    override fun onError() {
        when (kind) {
            11 -> {
                val activity: BaseActivity = target as InspectionActivity
                activity.hideProgress()
                activity.showError()
            }
        }
    }

    /**
     * Submits only when both coordinates are non-empty. Example: latitude "27.7" with longitude ""
     * requests a location instead.
     */
    override fun onComplete() {
        val screen = target as SupervisionEntryActivity
        val newLatitude: CharSequence? = screen.mSingleSupervision?.newLatitude
        if (!newLatitude.isNullOrEmpty()) {
            val newLongitude: CharSequence? = screen.mSingleSupervision?.newLongitude
            if (!newLongitude.isNullOrEmpty()) {
                screen.submitSupervision()
                return
            }
        }
        screen.requestLocation()
    }

    /**
     * Builds a new k_2 on each call from new X0.a_2 and S1.b_2 instances, the value of
     * H0.f_2.a_2.a and the value from the target's get, casting the last two to H0.d_2 and n_2.
     */
    override fun get(): Any {
        val wallClock = X0.a_2()
        val uptimeClock = S1.b_2()
        val schemaManager = H0.f_2.a_2.a.get()
        val config = (target as C0.j_2).get()
        return k_2(wallClock, uptimeClock, schemaManager as H0.d_2, config as n_2)
    }

    @Suppress("UNCHECKED_CAST")
    override fun h(url: String?, statusCode: Int, error: IOException?, response: ByteArray?, headers: Map<String?, List<String?>?>?) {
        val service = target as v1_2
        service.R()
        service.N()
        try {
            var data = response
            // A null body is treated as empty, so the logged size is 0.
            if (data == null) {
                data = ByteArray(0)
            }
            // The pending row ids are taken and cleared at once, so a later callback cannot act on
            // them again.
            val uploadedRowIds = service.v
            service.v = null
            val measurement = service.j
            if ((statusCode == 200 || statusCode == 204) && error == null) {
                try {
                    val lastSuccess = measurement.h
                    i0_2.c(lastSuccess)
                    lastSuccess.e.b(System.currentTimeMillis())
                    val failureState = measurement.h
                    i0_2.c(failureState)
                    // A success resets the value in h.f to 0, the same field a failed upload
                    // stamps with the current time.
                    failureState.f.b(0L)
                    service.w()
                    val log = measurement.i
                    i0_2.h(log)
                    log.n.c(
                        "Successful upload. Got network response. code, size",
                        statusCode,
                        data.size
                    )
                    // X() runs before the deletions and b0() in finally, so b0() runs even when a
                    // deletion throws. r() is reached only when every row was handled.
                    service.J().X()
                    try {
                        for (rowId in uploadedRowIds as ArrayList<Long>) {
                            try {
                                val store = service.J()
                                store.c()
                                store.h()
                                val database: SQLiteDatabase = store.s()
                                val args = arrayOf(rowId.toString())
                                try {
                                    // Each rowid must delete exactly one row. Deleting 0 rows is
                                    // turned into an SQLiteException, logged, and rethrown.
                                    if (database.delete("queue", "rowid=?", args) != 1) {
                                        throw SQLiteException("Deleted fewer rows from queue than expected")
                                    }
                                } catch (e: SQLiteException) {
                                    store.o()
                                        .f
                                        .a(e, "Failed to delete a bundle in a queue table")
                                    throw e
                                }
                            } catch (e: SQLiteException) {
                                // Rows already scheduled for retry may be gone
                                val retriedRowIds = service.w
                                // The error is swallowed only when rowId is listed in w. Otherwise
                                // it reaches the outer catch, which logs and records m.
                                if (retriedRowIds == null || !retriedRowIds.contains(rowId)) {
                                    throw e
                                }
                            }
                        }
                        service.J().r()
                    } finally {
                        service.J().b0()
                    }
                    service.w = null
                    val connectivity = service.b
                    v1_2.C(connectivity)
                    // If both t() and v() are true, O() runs. Otherwise x becomes -1 and w() runs.
                    if (connectivity.t() && service.v()) {
                        service.O()
                    } else {
                        service.x = -1L
                        service.w()
                    }
                    // m is cleared after success. The database-error path sets it to the
                    // elapsedRealtime of the failure instead.
                    service.m = 0L
                } catch (e2: SQLiteException) {
                    val log = measurement.i
                    i0_2.h(log)
                    log.f.a(e2, "Database error while trying to delete uploaded bundles")
                    service.m = SystemClock.elapsedRealtime()
                    val disableLog = measurement.i
                    i0_2.h(disableLog)
                    disableLog.n.a(service.m, "Disable upload, time")
                }
            } else {
                val log = measurement.i
                val storage = measurement.h
                i0_2.h(log)
                log.n.c("Network upload failed. Will retry later. code, error", statusCode, error)
                i0_2.c(storage)
                storage.f.b(System.currentTimeMillis())
                // 503 and 429 additionally stamp g, on top of the failure time stamped just above.
                if (statusCode == 503 || statusCode == 429) {
                    storage.g.b(System.currentTimeMillis())
                }
                service.J().H(uploadedRowIds)
                service.w()
            }
        } finally {
            service.r = false
            service.x()
        }
    }

    /**
     * The argument is ignored; the target is returned cast to y2.a_2.
     */
    override fun i(it: r_2): Any {
        return (target as y2.a_2)
    }

    override fun onSuccess(result: Any?) = onDone(result)

    /**
     * Cancellation releases the latch just like success, so a waiter wakes on any outcome.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    /**
     * The exception is dropped; through the latch alone, a waiter cannot tell failure from
     * success.
     */
    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Synchronized on this handler, so concurrent removals from the kind-19 route set are
     * serialized.
     */
    @Synchronized
    fun removeRoute(route: Route) {
        (target as LinkedHashSet<*>).remove(route)
    }

    /**
     * Kind 1 renders its string target in angle brackets, so "abc" becomes "<abc>". Other kinds
     * use the default Object form.
     */
    override fun toString(): String {
        return when (kind) {
            1 -> {
                "<${target as String}>"
            }

            else -> {
                super.toString()
            }
        }
    }

    /**
     * The string argument is unused. The kind is always 18, for handlers targeting a v1_2.
     */
    constructor(target: v1_2, kind: String?) : this(
        kind = 18, target = target
    )

    /**
     * The target comes from initTarget; for example, TaskHandler(20) receives a new latch with
     * count 1.
     */
    constructor(kind: Int) : this(kind = kind, target = initTarget(kind))
}
