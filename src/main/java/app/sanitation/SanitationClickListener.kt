/*
 * Handles two kinds of clicks on the sanitation screen, chosen by mode: mode 0 opens a
 * photo-source chooser, and any other mode submits the sanitation answers. Submission turns the
 * activity's adapter items into a save request, shows progress and disables the submit button. It
 * then subscribes to the save call with separate success and error handlers and adds the
 * subscription to the activity's disposables.
 */
package app.sanitation

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.clicks.CallbackDispatcher
import app.callbacks.CallbackWrapper
import io.reactivex.internal.observers.ConsumerSingleObserver
import app.network.ApiClient
import app.response.ResultHandler
import app.util.DeviceUtils
import np.com.ebps.R
import np.com.ebps.feature.sanitation.SanitationActivity
import np.com.ebps.feature.shared.model.sanitation.SanitationAnswer
import np.com.ebps.feature.shared.model.sanitation.SanitationSaveAppDetail
import np.com.ebps.feature.shared.model.sanitation.SanitationSaveRequest
import tasks.ApiUtils

class SanitationClickListener(
    private val activity: SanitationActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Let the user pick one of two options
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(activity.getString(R.string.choose_photo_source))
                // The index of the picked option goes to SanitationDialogClickListener.
                builder.setItems(
                    arrayOf(activity.getString(R.string.take_photo), activity.getString(R.string.choose_from_gallery)),
                    SanitationDialogClickListener(0, activity)
                )
                builder.show()
            }
            else -> {
                // One answer is built per adapter item, so the empty check catches only an empty
                // list; selectedValue is copied without being checked.
                val answers = activity.adapterItems.map { item ->
                    SanitationAnswer(
                        sanitationId = item.sanitationId,
                        selectedValue = item.selectedValue
                    )
                }
                if (answers.isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.fill_all_fields), Toast.LENGTH_SHORT).show()
                    return
                }
                val request = SanitationSaveRequest(
                    sanitationResult = answers,
                    applicationDetail = SanitationSaveAppDetail(bldgPrmtTID = activity.buildingPermitId)
                )
                activity.setProgressVisible(true)
                // The submit button stays disabled while the save request runs.
                activity.binding.submitButton.isEnabled = false
                // The device ID from DeviceUtils is what gets sent as the token argument.
                val token = DeviceUtils.getDeviceId(activity)
                val single = ApiUtils.toRequestCall(ApiClient.getInstance().getApiService().saveSanitationReport(token, request))
                if (single != null) {
                    val onNext = CallbackDispatcher(
                        19,
                        ResultHandler(5, activity)
                    )
                    val onError = CallbackWrapper(
                        23,
                        SanitationLoadHandler(activity, 0)
                    )
                    // ConsumerSingleObserver routes success to onNext and failure to onError, and
                    // is itself a Disposable, which is why it can be added to the activity's
                    // disposables.
                    val observer = ConsumerSingleObserver(onNext, onError)
                    single.subscribe(observer)
                    activity.disposables.add(observer)
                }
            }
        }
    }
}
