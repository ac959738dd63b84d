/*
 * Routes clicks from several screens through one listener, where the action code picks a branch
 * and decides how the target and data arguments are cast. Code 0 dials an application's owner
 * phone, using the view holder's cache or else fetching owner details over the network. Code 1
 * toggles the login screen's API environment, code 2 drops a photo from the sanitation screen,
 * code 3 marks a supervision photo slot as filled, and any other code launches the camera. If the
 * action code does not match the types passed in, the click fails with a ClassCastException.
 */
package app.clicks

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import app.network.ApiClient
import app.network.ApiEnvironment
import app.supervision.photo.SupervisionPhotoFragment
import app.callbacks.CallbackWrapper
import java.io.File
import java.io.IOException
import np.com.ebps.R
import np.com.ebps.feature.sanitation.SanitationActivity
import np.com.ebps.feature.shared.model.response.applications.Application
import io.reactivex.internal.observers.ConsumerSingleObserver
import tasks.ApiUtils
import ui.login.LoginFragment
import app.util.DeviceUtils

/**
 * Target and data have no fixed type, and each branch casts them, so a caller must pair the action
 * code with the matching objects; for example, action 1 needs a LoginFragment and a version
 * String.
 */
class ActionClickListener3(private val target: Any, private val action: Int, private val data: Any?) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val vh  = target as ApplicationViewHolder
                val ctx = vh.binding.root.context
                // A null application or a null permit id ends the click with no effect.
                val app = data as Application?
                val permitTID = app?.bldgPrmtTID ?: return

                // A key that is present with a null value means an earlier lookup found no number,
                // so a toast is shown instead of repeating the request. A missing key means no
                // lookup has been done yet.
                if (vh.phoneCache.containsKey(permitTID)) {
                    val cached = vh.phoneCache[permitTID]
                    if (cached != null) {
                        ApplicationViewHolder.dialPhone(ctx, cached)
                    } else {
                        ApplicationViewHolder.showToast(ctx, R.string.phone_number_not_available)
                    }
                } else {
                    val deviceToken = DeviceUtils.getDeviceId(ctx)
                    val api = ApiClient.getInstance()
                    // The permit id is widened to Long for the owner detail request.
                    val call = api.getApiService().getOwnerDetail(deviceToken, permitTID.toLong())

                    // If toRequestCall returns null, no request is made and nothing is shown to
                    // the user.
                    ApiUtils.toRequestCall(call)?.also { options ->
                        val success = CallbackWrapper(
                            17,
                            OwnerPhoneAction(
                                permitTID,
                                vh,
                                ctx
                            )
                        )
                        val failure = CallbackDispatcher(
                            8,
                            FootprintMapAction(
                                2,
                                vh,
                                ctx
                            )
                        )
                        val observer = ConsumerSingleObserver(
                            success,
                            failure
                        )
                        options.subscribe(observer)
                        // Adding the observer to the holder's disposables lets this pending
                        // request be disposed together with the holder's other subscriptions.
                        vh.disposables.add(observer)
                    }
                }
            }
            1 -> {
                (target as LoginFragment).apply {
                    val currentVersionName = data as String
                    context?.let { ctx ->
                        val current = ApiEnvironment.getEnvironment(ctx)
                        // Only PROD flips to DEV; any other current environment, DEV included,
                        // switches to PROD.
                        val next = if (current == ApiEnvironment.Env.PROD) {
                            ApiEnvironment.Env.DEV
                        } else {
                            ApiEnvironment.Env.PROD
                        }
                        // The choice is stored under selected_env in the api_env preferences with
                        // apply(), so the disk write happens in the background.
                        ctx.getSharedPreferences("api_env", Context.MODE_PRIVATE)
                            .edit().putString("selected_env", next.name).apply()
                        // The new environment's base URL replaces the old one, and both services
                        // built for the previous environment are dropped.
                        ApiEnvironment.baseUrl = ApiEnvironment.validateEnv(next)
                        val api = ApiClient.getInstance()
                        api.apiService = null
                        api.secondaryService = null
                        // Redraws the version label so it shows the new environment's label and
                        // URL.
                        showAppVersion(currentVersionName)
                        showToast("Switched to ${next.label}")
                    }
                }
            }
            2 -> {
                val act = target as SanitationActivity
                val file = data as File
                // Only the in-memory list changes here; the file itself is not deleted from disk.
                act.photoFiles.remove(file)
                act.refreshPhotos()
            }

            3 -> {
                val fragment = (target as SupervisionPhotoFragment.PhotoDialogListener).fragment
                val slot = fragment.imageSlot

                // Each of slots 1 to 4 hides its empty and other views and shows its filled view.
                // Any other slot value changes no views, but the dialog below is still dismissed.
                if (slot == 1) {

                    fragment.binding?.formViews?.slot1Empty?.visibility = View.GONE
                    fragment.binding?.formViews?.slot1Filled?.visibility = View.VISIBLE
                    fragment.binding?.formViews?.slot1Other?.visibility = View.GONE
                } else if (slot == 2) {
                    fragment.binding?.formViews?.slot2Empty?.visibility = View.GONE
                    fragment.binding?.formViews?.slot2Filled?.visibility = View.VISIBLE
                    fragment.binding?.formViews?.slot2Other?.visibility = View.GONE
                } else if (slot == 3) {
                    fragment.binding?.formViews?.slot3Empty?.visibility = View.GONE
                    fragment.binding?.formViews?.slot3Filled?.visibility = View.VISIBLE
                    fragment.binding?.formViews?.slot3Other?.visibility = View.GONE
                } else if (slot == 4) {
                    fragment.binding?.formViews?.slot4Empty?.visibility = View.GONE
                    fragment.binding?.formViews?.slot4Filled?.visibility = View.VISIBLE
                    fragment.binding?.formViews?.slot4Other?.visibility = View.GONE
                }

                // The data argument must be the dialog that offered this choice; closing it ends
                // the interaction.
                val dialog = data as AlertDialog
                dialog.dismiss()
            }

            else -> {
                // Any action code other than 0 to 3 ends up here, with a CameraListener as the
                // target.
                val fragment = (target as SupervisionPhotoFragment.CameraListener).fragment
                val context = fragment.context
                if (context == null) {
                    fragment.showAlert("Error", "Context is null")
                } else if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    fragment.showAlert("Error", "This device doesn't have a camera")
                } else {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    try {
                        val photoFile = fragment.createImageFile()
                        if (photoFile != null) {
                            // The authority string must match a FileProvider declared in the
                            // manifest. Otherwise getUriForFile throws IllegalArgumentException,
                            // and the generic catch below reports it as a failure to start the
                            // camera.
                            val photoURI = FileProvider.getUriForFile(
                                fragment.requireContext(),
                                "com.ebps.bnmfield.provider",
                                photoFile
                            )
                            // EXTRA_OUTPUT tells the camera app to write the full image into
                            // photoFile, and the flag grants the receiving app read access to that
                            // content URI.
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            // The result comes back to the fragment's onActivityResult with
                            // request code 9997.
                            fragment.startActivityForResult(
                                takePictureIntent,
                                9997
                            )
                        } else {
                            fragment.showAlert("Error", "Could not create image file.")
                        }
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                        fragment.showAlert("Error", "Failed to create image file: ${ex.message}")
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        fragment.showAlert("Error", "Failed to start camera: ${ex.message}")
                    }
                }

                // The dialog is dismissed whatever happened above, including after an error alert
                // has been shown.
                val dialog = data as AlertDialog
                dialog.dismiss()
            }
        }
    }
}
