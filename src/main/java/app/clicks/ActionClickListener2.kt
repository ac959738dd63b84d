package app.clicks

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import app.util.DialogClickListener
import np.com.ebps.R
import np.com.ebps.feature.googleMap.MapsActivity

/**
 * Dispatches a click by kind: 0 runs a search with an ApplicationSearchFragment target, and any
 * other kind submits from a MapsActivity target; a target of the wrong type makes the cast throw.
 */
class ActionClickListener2(@JvmField val kind:Int,
                           @JvmField val target:Any?): View.OnClickListener
{
    override fun onClick(v: View?)
    {
        when (kind)
        {
            // Search button of the application list
            0->
            {
                val fragmentBase = target as ApplicationSearchFragment
                val connectivityManager = fragmentBase.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetworkInfo
                val isConnected = activeNetwork?.isConnected
                // isConnected is a nullable Boolean, so having no active network counts as offline
                // and shows the toast.
                if (isConnected != null && isConnected)
                {
                    val presenter = fragmentBase.presenter
                    val loader = ApplicationLoader(
                        fragmentBase.binding?.searchEdit?.text.toString(),
                        fragmentBase.binding?.searchTypeSpinner?.let { spinner->
                            spinner.selectedItemPosition.run {
                                // The spinner position indexes drpSearchType, and getOrNull yields
                                // null past the end, e.g. position 3 of a three-item list passes
                                // null.
                                fragmentBase.applicationBase?.drpSearchType?.getOrNull(this)?.value
                            }
                        },fragmentBase.binding?.sortSpinner?.selectedItemPosition.toString(),
                        presenter
                    )
                    presenter.load(loader)
                } else fragmentBase.showToast("No Internet connection")
            }
            // Submit button of the map: returns the marker position
            else->{
                val activity = target as MapsActivity
                // With no marker placed, a cancellable dialog appears and the activity stays open.
                if (activity.draggableMarker == null)
                {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle("Action Required")
                    builder.setMessage("Please place the inspection location marker before submitting")
                    builder.setCancelable(true)
                    builder.setPositiveButton(activity.getString(R.string.ok), DialogClickListener(null, 1))
                    val alertDialog: AlertDialog = builder.create()
                    alertDialog.show()
                }
                else
                {
                    val returnIntent = Intent()
                    // The coordinates go back as strings under "Latitude" and "Longitude", so the
                    // caller must parse them.
                    returnIntent.putExtra("Latitude", activity.draggableMarker?.position?.latitude.toString())
                    returnIntent.putExtra("Longitude", activity.draggableMarker?.position?.longitude.toString())
                    // The result is set before finish so that it reaches the calling activity.
                    activity.setResult(Activity.RESULT_OK, returnIntent)
                    activity.finish()
                }
            }
        }
    }
}
