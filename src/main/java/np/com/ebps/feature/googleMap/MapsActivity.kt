/*
 * Lets the user pick a map location for a supervision record received as the "DPC_DATA" Parcelable
 * extra, and returns a copy of that record with the chosen coordinates as the activity result.
 * onCreate reads the extra and asks for the map asynchronously. onMapReady then places a red fixed
 * marker at the stored latitude/longitude and a blue draggable marker at the new coordinates, or
 * asks for the device location when no stored coordinates exist. Map clicks, marker drops and the
 * location button move the camera, and the save button copies the camera centre into
 * newLatitude/newLongitude. mMap is lateinit and assigned in onMapReady, and moveCamera and both
 * marker helpers depend on it.
 */
package np.com.ebps.feature.googleMap

import binding.MapsBinding
import io.reactivex.disposables.CompositeDisposable

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import np.com.ebps.R
import np.com.ebps.feature.shared.model.supervisionDataEntry.SupervisionDataClassModel

class MapsActivity : AppCompatActivity(), OnMapReadyCallback {
    private lateinit var binding: MapsBinding
    /**
     * Stays null when the extra is missing, and the save button then does nothing.
     */
    private var supervisionData: SupervisionDataClassModel? = null
    private lateinit var mMap: GoogleMap
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var originalMarker: Marker? = null
    /**
     * Null unless newLatitude and newLongitude both parse; clicks and location updates skip the
     * marker move while it is null.
     */
    var draggableMarker: Marker? = null
    /**
     * Created in onMapReady with the subscriptions container, which onDestroy disposes.
     */
    @JvmField var mapController: MapController? = null

    private val subscriptions = CompositeDisposable()
    /**
     * Only results carrying this code are handled in onRequestPermissionsResult; other codes go
     * only to super.
     */
    private val locationPermissionRequestCode = 1001

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MapsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if the layout has no SupportMapFragment with id R.id.map; getMapAsync
        // later calls onMapReady.
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Get data from intent
        supervisionData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "DPC_DATA",
                SupervisionDataClassModel::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("DPC_DATA")
        }

        val supervisionTitleText = resources.getString(R.string.supervision_title)
        setSupportActionBar(binding.include.target as Toolbar)
        supportActionBar?.title = supervisionTitleText
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        // Initialize fused location client
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // Show the current-location button only when the server URL and e-mail are set
        val shouldShowSetCurrentLocation = !("https://portal.example".isBlank() ||
                "user@mail.example".isBlank())
        binding.imageView.visibility =
            if (shouldShowSetCurrentLocation) View.VISIBLE else View.GONE
        // requestCurrentLocation does nothing if permission is not yet granted, because it never
        // asks for it itself.
        binding.imageView.setOnClickListener {
            requestCurrentLocation()
        }
    }

    override fun onDestroy() {
        // Disposed before super so any subscriptions passed to MapController end with the
        // activity.
        subscriptions.dispose()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == locationPermissionRequestCode) {
            // An interrupted request yields an empty array; index 0 is checked because only one
            // permission is requested.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestCurrentLocation()
            } else {
                // The dialog only informs the user, and the permission is not requested again from
                // here.
                AlertDialog.Builder(this).apply {
                    setTitle("Permission Required")
                    setMessage("Location permission is required to set the current location.")
                    setCancelable(true)
                    setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    create().show()
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishing this way sets no result, so the caller receives RESULT_CANCELED.
        onBackPressed()
        return true
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.uiSettings.isZoomControlsEnabled = true
        googleMap.uiSettings.isCompassEnabled = true

        mMap = googleMap
        mapController = MapController(this, googleMap, subscriptions)
        mapController?.start()

        // Add markers based on supervision data
        supervisionData?.let { data ->
            // Original location marker (non-draggable)
            if (data.latitude != null && data.longitude != null) {
                val lat = data.latitude?.toDoubleOrNull()
                val lng = data.longitude?.toDoubleOrNull()
                if (lat != null && lng != null) {
                    val originalPosition = LatLng(lat, lng)
                    originalMarker = addFixedMarker(originalPosition)
                    moveCamera(originalPosition)
                }
            } else {
                // Reached when either stored coordinate is null; a denied or pending permission
                // continues in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    requestCurrentLocation()
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        locationPermissionRequestCode
                    )
                }
            }

            // New location marker (draggable)
            if (data.newLatitude != null && data.newLongitude != null) {
                val lat = data.newLatitude?.toDoubleOrNull()
                val lng = data.newLongitude?.toDoubleOrNull()

                if (lat != null && lng != null) {
                    val newPosition = LatLng(lat, lng)
                    draggableMarker = addDraggableMarker(newPosition)
                    moveCamera(newPosition)
                }
            }
        }

        // Set up map interaction
        mMap.setOnMapLoadedCallback { }

        // A click moves the marker and the camera, so the button saves the clicked position.
        mMap.setOnMapClickListener { latLng ->
            if (!("https://portal.example".isBlank() ||
                    "user@mail.example".isBlank())
            ) {
                draggableMarker?.position = latLng
                moveCamera(latLng)
            }
        }
        binding.button.setOnClickListener {
            // Copied into a local val so the null check smart-casts the mutable property.
            val originalData = supervisionData
            if (originalData == null) {
                return@setOnClickListener
            }
            // The returned coordinates are the camera centre, which a click, a drop of the marker
            // and the current-location button all move to the marker's new position.
            val centerPosition = mMap.cameraPosition.target
            // latitude and longitude are not passed, and any parameter not named here takes its
            // declared default.
            val dataObject = SupervisionDataClassModel(
                id = originalData.id,
                targetLongitude = originalData.targetLongitude,
                targetLatitude = originalData.targetLatitude,
                constCode = originalData.constCode,
                propCode = originalData.propCode,
                openSupVisitDate = originalData.openSupVisitDate,
                closeSupVisitDate = originalData.closeSupVisitDate,
                PIUOpenSupVisitRicNum = originalData.PIUOpenSupVisitRicNum,
                newLongitude = centerPosition.longitude.toString(),
                newLatitude = centerPosition.latitude.toString(),
            )

            // Uses the same key as the incoming extra, so the caller reads the result the way it
            // sent the data.
            val intent = Intent().putExtra("DPC_DATA", dataObject)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun addDraggableMarker(position: LatLng): Marker {
        // Removing first keeps at most one draggable marker on the map.
        draggableMarker?.remove() // Remove existing draggable marker if any

        // addMarker returns a nullable marker; error() turns null into an IllegalStateException.
        return (mMap.addMarker(
            MarkerOptions()
                .position(position)
                .title("Inspection Location")
                .snippet("Drag to adjust position")
                .draggable(true)
                .icon(
                    BitmapDescriptorFactory.defaultMarker(
                        BitmapDescriptorFactory.HUE_BLUE
                    )
                )
        ) ?: error("Could not add draggable marker")).apply {
            showInfoWindow()

            // Re-center the camera when the draggable marker is dropped
            mMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
                override fun onMarkerDragStart(marker: Marker) {}

                override fun onMarkerDrag(marker: Marker) {}

                override fun onMarkerDragEnd(marker: Marker) {
                    if (marker == draggableMarker) {
                        moveCamera(marker.position)
                    }
                }
            })
        }
    }

    /**
     * Red and not draggable, so the stored position stays visible for comparison with the blue
     * marker.
     */
    private fun addFixedMarker(position: LatLng): Marker {
        return (mMap.addMarker(
            MarkerOptions()
                .position(position)
                .title("Original Location")
                .snippet("Set by Designer")
                .draggable(false)
                .icon(
                    BitmapDescriptorFactory.defaultMarker(
                        BitmapDescriptorFactory.HUE_RED
                    )
                )
        ) ?: error("Could not add fixed marker")).apply {
            showInfoWindow()
        }
    }

    fun moveCamera(position: LatLng) {
        // Each call resets the zoom to 15, discarding any zoom the user chose.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f))
    }

    @SuppressLint("MissingPermission")
    private fun requestCurrentLocation() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // lastLocation can deliver null when no cached fix exists, and nothing moves in that
            // case.
            fusedLocationClient.lastLocation.addOnSuccessListener(
                 { location ->
                    location?.let {
                        val currentLatLng = LatLng(it.latitude, it.longitude)
                        moveCamera(currentLatLng)

                        // Move draggable marker to current location
                        draggableMarker?.position = currentLatLng
                    }
                }
            )
        }
    }
}
