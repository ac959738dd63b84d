/*
 * Handles clicks on an application row's menu controls. Type 0 builds and shows a popup menu whose
 * item clicks go to ApplicationMenuItemCallback. Any other type requests the building footprint
 * for the row's permit and passes success and failure to FootprintMapAction through
 * CallbackWrapper observers that are tied to the view holder.
 */
package app.clicks

import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.network.ApiClient
import callbacks.ApplicationMenuItemCallback
import app.callbacks.CallbackWrapper
import np.com.ebps.R
import np.com.ebps.feature.shared.model.response.applications.Application
import io.reactivex.internal.observers.ConsumerSingleObserver
import tasks.ApiUtils
import app.util.DeviceUtils

// ── 3-dot menu (permit / application list) ───────────────────────
class ApplicationMenuListener(
    private val vh: ApplicationViewHolder,
    private val item: Application?,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val ctx         = view.context
                val permitStage = item?.stage
                // Only these stages get an extra status entry in the menu
                val approvedId  = permitStage?.takeIf {
                    it == 1290011 || it == 1290012 || it == 1290013 || it == 1290014
                }
                val popup       = PopupMenu(ctx, view)

                // Item ids 1, 2 and 3 identify the entries to the click callback. The order values
                // 0, 1 and 2 keep the status entry between details and officer info whenever it is
                // added.
                popup.menu.add(0, 1, 0, ctx.getString(R.string.view_application_details))

                if (approvedId != null) {
                    // statusStyle returns a pair, and its first value becomes the status entry's
                    // title.
                    val style = ApplicationViewHolder.statusStyle(approvedId)
                    popup.menu.add(0, 2, 1, style.first)
                }
                popup.menu.add(0, 3, 2, ctx.getString(R.string.officer_info))
                // approvedId is passed to the callback, so the callback sees the same stage that
                // decided whether entry 2 exists.
                popup.setOnMenuItemClickListener(
                    ApplicationMenuItemCallback(
                        vh,
                        4,
                        approvedId
                    )
                )
                popup.show()
            }

            else -> {
                val ctx = vh.binding.root.context
                // With no item or no permit id, the click does nothing.
                val permitTID = item?.bldgPrmtTID ?: return

                val deviceToken = DeviceUtils.getDeviceId(ctx)
                val api = ApiClient.getInstance()
                val call = api.getApiService().getBuildingFootprint(deviceToken, permitTID.toLong())

                // A null from toRequestCall means no request is made and no callback runs.
                // Otherwise the observer is added to the holder's disposables after subscribing,
                // so the request is disposed along with them.
                ApiUtils.toRequestCall(call)?.also { options ->
                    val success = CallbackWrapper(
                        15,
                        FootprintMapAction(
                            0,
                            vh,
                            ctx
                        )
                    )
                    val failure = CallbackWrapper(
                        16,
                        FootprintMapAction(
                            1,
                            vh,
                            ctx
                        )
                    )
                    val observer = ConsumerSingleObserver(
                        success,
                        failure
                    )
                    options.subscribe(observer)
                    vh.disposables.add(observer)
                }
            }
        }
    }
}
