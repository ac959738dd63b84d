/*
 * Lets the user outline a building's footprint on a hybrid Google map by tapping corners, shows
 * edge lengths, area figures and a status check, and sends the corners to the server. Each tap
 * becomes a draggable numbered marker in vertexMarkers. Every change reruns redrawOverlays, which
 * rebuilds the polygon, centroid dot and edge labels, and updateAreaLabels, which passes the
 * angle-sorted corners, plinth area, GPS fix and thresholds to FootprintValidation and writes the
 * results to the views. The map exists only after onMapReady, which wires the listeners and, for a
 * positive permit id, loads any saved footprint and thresholds. Network subscriptions share one
 * CompositeDisposable that onDestroy clears.
 */
package np.com.ebps.feature.footprint

import io.reactivex.disposables.CompositeDisposable
import L3.BuildingFootprintBinding
import footprint.ui.GeoUtils
import tasks.ApiUtils
import np.com.ebps.feature.googleMap.MapController
import X0.GeoDistance
import Z0.FootprintValidation
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import app.util.DeviceUtils
import app.network.ApiClient
import kotlin.math.atan2
import np.com.ebps.BuildConfig
import np.com.ebps.R
import np.com.ebps.feature.shared.model.footprint.FootprintPoint
import footprint.ui.FootprintPointListType
import app.base.ApiRepository
import np.com.ebps.feature.shared.model.footprint.SaveBuildingFootprintRequest
import timber.log.Timber

/**
 * Acts as its own map callback: getMapAsync in onCreate hands the map back through onMapReady.
 */
class BuildingFootprintActivity : AppCompatActivity(), OnMapReadyCallback {

    lateinit var binding: BuildingFootprintBinding

    /**
     * Assigned only in onMapReady, so every method that draws markers or moves the camera must run
     * after that, or the lateinit access throws.
     */
    lateinit var googleMap: GoogleMap
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private val disposables = CompositeDisposable()

    /**
     * Stays 0 when the intent has no BLDG_PRMT_ID extra, and then no saved footprint is fetched.
     */
    private var buildingPermitId: Long = 0L

    // Vertex markers & edge-length label markers
    @JvmField val vertexMarkers = ArrayList<Marker>()
    /**
     * Rebuilt from scratch on every redraw. These markers carry no tag, so the marker click
     * listener leaves them alone.
     */
    private val edgeLabelMarkers = ArrayList<Marker>()
    /**
     * Holds the filled Polygon of the outline, or null while there are fewer than three corners.
     */
    private var outlinePolyline: Polygon? = null
    private var pendingMarker: Marker? = null
    /**
     * The red dot at the mean of the corners, replaced on each redraw.
     */
    private var centroidMarker: Marker? = null

    lateinit var mapController: MapController

    // Inputs for the footprint validation
    private var plinthArea: Double = 0.0
    /**
     * Last device location; null until fetchCurrentLocation succeeds, and passed as is to the
     * validation.
     */
    var gps: LatLng? = null
    /**
     * Defaults that apply until fetchExistingFootprint replaces them with the server's values.
     */
    private var areaThresholdPercent: Double = 20.0
    private var distanceThreshold: Double = 50.0

    /**
     * Routes the toolbar up arrow through normal back handling and reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BuildingFootprintBinding.inflate(layoutInflater)
        setContentView(binding.root)

        buildingPermitId = intent.getLongExtra("BLDG_PRMT_ID", 0L)

        // Toolbar
        setSupportActionBar(binding.taskHandler.target as androidx.appcompat.widget.Toolbar)
        supportActionBar?.apply {
            title = getString(R.string.title_add_building_footprint)
            setDisplayHomeAsUpEnabled(true)
            show()
        }

        // Location client
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // Map
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives later through onMapReady; no marker or overlay code can run before that.
        mapFragment.getMapAsync(this)

        binding.locateButton.setOnClickListener { fetchCurrentLocation() }
        binding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.clearButton.setOnClickListener { clearVertices() }

        // Developer mode button is shown only when both build config values are set
        val isDevMode = BuildConfig.BASE_URL.isNotBlank() && BuildConfig.SOLDIER_ID.isNotBlank()
        binding.devButton.visibility = if (isDevMode) View.VISIBLE else View.GONE
        binding.devButton.setOnClickListener { showDeveloperModeDialog() }

        binding.undoButton.setOnClickListener { undoLastMarker() }
        // The two label overrides must come after clearVertices, because its updateAreaLabels call
        // rewrites centroidText and statusText. The status keeps the grey colour set there.
        binding.resetButton.setOnClickListener {
            // 1) Remove all markers (and update the labels)
            clearVertices()

            // 2) Reset the centroid-to-GPS distance label
            binding.centroidText.text = "Centroid → GPS: N/A"

            // 3) Reset the status text
            binding.statusText.text = "Submit"

            // 4) Clear any pending marker
            pendingMarker?.remove()
            pendingMarker = null
        }
        binding.saveButton.setOnClickListener {
            // Corners are sorted by angle before saving, so the server receives the outline order
            // drawn on the map rather than the tap order. The size check repeats the enabled-state
            // rule in updateAreaLabels.
            val positions = sortClockwise(getVertexPositions())
            if (positions.size < 3) {
                Toast.makeText(this, "Please place at least 3 corner markers", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            saveFootprint(positions)
        }

    }

    // ── Location ─────────────────────────────────
    @SuppressLint("MissingPermission")
    private fun enableMyLocation() {
        // Returns silently without fine location permission; onRequestPermissionsResult calls this
        // again once the permission is granted.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return

        try {
            googleMap.isMyLocationEnabled = true
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    @SuppressLint("MissingPermission")
    private fun fetchCurrentLocation() {
        // Without permission it only requests it and returns; the grant callback then repeats this
        // call.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_LOCATION_PERMISSION
            )
            return
        }

        try {
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location ->
                    if (location != null) {
                        val lat = location.latitude
                        val lng = location.longitude
                        val latLng = LatLng(lat, lng)

                        // Capture GPS for the centroid distance check and show it
                        gps = latLng
                        // Relabels at once so the centroid distance uses the new fix.
                        updateAreaLabels()
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19f))
                    }
                }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    /**
     * Draws a 30 dp circular badge. At density 2 the bitmap is 60 px square and the circle has
     * radius 28 px (cx minus one dp), so the 1.5 dp white border stays inside the bitmap; the text
     * is 30 px high.
     */
    private fun createNumberedMarkerIcon(number: Int): BitmapDescriptor {
        val density = resources.displayMetrics.density
        val sizePx  = (30 * density).toInt()
        val bitmap  = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
        val canvas  = Canvas(bitmap)
        val cx      = sizePx / 2f

        // Solid blue fill
        val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#2D57FA")
        }
        canvas.drawCircle(cx, cx, cx - density, fill)

        // White border
        val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color       = Color.WHITE
            style       = Paint.Style.STROKE
            strokeWidth = density * 1.5f
        }
        canvas.drawCircle(cx, cx, cx - density, border)

        // White bold number
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color         = Color.WHITE
            textSize      = sizePx * 0.50f
            textAlign     = Paint.Align.CENTER
            isFakeBoldText = true
        }
        // ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down until the glyphs sit centred on cx.
        val textY = cx - (textPaint.ascent() + textPaint.descent()) / 2
        canvas.drawText(number.toString(), cx, textY, textPaint)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * The icon number and the tag both come from the list size before the add. The third corner
     * therefore sees size 2, gets label 3 and tag 2, and its tag equals its list index. If
     * addMarker returns null, nothing is added.
     */
    fun addVertex(latLng: LatLng) {
        val marker = googleMap.addMarker(
            MarkerOptions().apply {
                position(latLng)
                draggable(true)
                anchor(0.5f, 0.5f)
                icon(createNumberedMarkerIcon(vertexMarkers.size + 1))
            }
        ) ?: return
        marker.tag = vertexMarkers.size
        vertexMarkers.add(marker)
        redrawOverlays()
        updateAreaLabels()
    }

    /**
     * Removes the map markers before emptying the list, then redraws and relabels, which also
     * disables save.
     */
    fun clearVertices() {
        vertexMarkers.forEach { it.remove() }
        vertexMarkers.clear()
        redrawOverlays()
        updateAreaLabels()
    }

    /**
     * Returns a fresh list in tap order, read from the markers' live positions so dragged corners
     * are included.
     */
    fun getVertexPositions(): ArrayList<LatLng> =
        ArrayList(vertexMarkers.map { it.position })

    /**
     * Indexes outside the list are ignored.
     */
    fun removeVertex(index: Int) {
        if (index in vertexMarkers.indices) {
            vertexMarkers[index].remove()
            vertexMarkers.removeAt(index)
            // Renumber all remaining markers
            vertexMarkers.forEachIndexed { i, m ->
                m.tag = i
                // Tags must keep matching list indexes because the marker click listener passes
                // the tag straight to removeVertex. Removing index 1 of four turns the old tags 2
                // and 3 into 1 and 2, with labels 2 and 3.
                m.setIcon(createNumberedMarkerIcon(i + 1))
            }
            redrawOverlays()
            updateAreaLabels()
        }
    }

    /** Clears and redraws the outline polygon, the centroid dot and the edge-length labels. */
    private fun redrawOverlays() {
        // Remove old outline polygon
        outlinePolyline?.remove()
        outlinePolyline = null

        // Remove old edge labels
        edgeLabelMarkers.forEach { it.remove() }
        edgeLabelMarkers.clear()

        // The outline follows angle order around the mean point, not tap order, so the numbers on
        // the icons need not run in sequence along the outline.
        val positions = sortClockwise(getVertexPositions())

        // One polygon — outline + closing edge + fill
        if (positions.size >= 3) {
            outlinePolyline = googleMap.addPolygon(
                PolygonOptions().apply {
                    positions.forEach { add(it) }
                    strokeColor(Color.parseColor("#2D57FA"))
                    strokeWidth(4f)
                    fillColor(Color.parseColor("#332D57FA"))   // 0x33 = ~20% alpha blue fill
                    geodesic(false)
                }
            )
        }

        // Centroid dot
        centroidMarker?.remove(); centroidMarker = null
        if (positions.size >= 3) {
            // The dot sits at the plain mean of the corner coordinates; corners (0,0), (0,2) and
            // (1,0) give (0.333, 0.667).
            val centroid = LatLng(
                positions.sumOf { it.latitude } / positions.size,
                positions.sumOf { it.longitude } / positions.size
            )
            centroidMarker = googleMap.addMarker(MarkerOptions().apply {
                position(centroid)
                val dotColor = Color.parseColor("#D32F2F")
                val d = resources.displayMetrics.density
                // Keeps the dot bitmap at least 4 px wide however low the screen density.
                val dotPx = (9 * d).toInt().coerceAtLeast(4)
                val dotBmp = Bitmap.createBitmap(dotPx, dotPx, Bitmap.Config.ARGB_8888)
                val dotCanvas = Canvas(dotBmp)
                val dcx = dotPx / 2f
                dotCanvas.drawCircle(dcx, dcx, dcx - d, Paint(Paint.ANTI_ALIAS_FLAG).also { it.color = dotColor })
                dotCanvas.drawCircle(dcx, dcx, dcx - d, Paint(Paint.ANTI_ALIAS_FLAG).also {
                    it.color = Color.WHITE; it.style = Paint.Style.STROKE; it.strokeWidth = d
                })
                icon(BitmapDescriptorFactory.fromBitmap(dotBmp))
                anchor(0.5f, 0.5f)
                // The title appears in an info window on tap, since the click listener returns
                // false for this untagged marker.
                title(getString(R.string.center_point))
            })
        }

        // Edge length labels
        val edgeCount = if (positions.size > 2) positions.size else if (positions.size == 2) 1 else 0
        for (i in 0 until edgeCount) {
            val start = positions[i]
            val end   = positions[(i + 1) % positions.size]
            // Coincident corners get no label.
            if (start == end) continue
            val len = GeoDistance.distanceMeters(start, end)
            // The label sits at the arithmetic midpoint of the two coordinates.
            val mid = LatLng((start.latitude + end.latitude) / 2, (start.longitude + end.longitude) / 2)

            val labelText = String.format("%.1f m", len)
            googleMap.addMarker(
                MarkerOptions().apply {
                    position(mid)
                    val d     = resources.displayMetrics.density
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        color     = Color.WHITE
                        textSize  = 11f * d
                        isFakeBoldText = true
                        textAlign = Paint.Align.LEFT
                    }
                    val padH  = 6f * d; val padV = 3f * d
                    // The bitmap is the text size plus padding on each side; coerceAtLeast(1)
                    // avoids a zero size, which Bitmap.createBitmap rejects.
                    val bmpW  = (padH * 2 + paint.measureText(labelText)).toInt().coerceAtLeast(1)
                    val bmpH  = (padV * 2 + (paint.descent() - paint.ascent())).toInt().coerceAtLeast(1)
                    val bmp   = Bitmap.createBitmap(bmpW, bmpH, Bitmap.Config.ARGB_8888)
                    val cv    = Canvas(bmp)
                    cv.drawRoundRect(RectF(0f, 0f, bmpW.toFloat(), bmpH.toFloat()),
                        4f * d, 4f * d, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#CC000000") })
                    // Drawing at padV minus ascent puts the top of the text padV below the
                    // bitmap's top edge.
                    cv.drawText(labelText, padH, padV - paint.ascent(), paint)
                    icon(BitmapDescriptorFactory.fromBitmap(bmp))
                    anchor(0.5f, 0.5f)
                    flat(true)
                }
            )?.let { edgeLabelMarkers.add(it) }
        }
    }

    /**
     * Reruns the validation from the sorted corners, plinth area, gps fix and thresholds, and
     * copies each result field into its text view. It runs after every corner change, location fix
     * and data load.
     */
    private fun updateAreaLabels() {
        val positions = sortClockwise(getVertexPositions())

        val result = FootprintValidation.validateFootprint(
            plinthArea,
            positions,
            gps,
            areaThresholdPercent,
            distanceThreshold
        )

        binding.plinthAreaText.text = if (result.hasPlinth)
            "Plinth Area: %.3f m²".format(result.plinthArea)
        else
            "Plinth Area: N/A"

        binding.polygonAreaText.text =
            "Polygon Area: %.2f m²".format(result.polygonArea)

        binding.areaDifferenceText.text =
            "Area Difference: %.2f m² (%.1f%%)".format(result.areaDifference, result.areaDifferencePct)

        binding.areaThresholdText.text =
            "Area Threshold: %.1f%%".format(result.areaThresholdPct)

        binding.centroidText.text =
            "Centroid → GPS: %.1f m".format(result.centroidDistance)

        binding.distanceThresholdText.text =
            "Distance threshold: %.1f m".format(result.distanceThresholdM)

        val greenColor = Color.parseColor("#2E7D32")
        val redColor   = Color.parseColor("#D32F2F")
        val greyColor  = Color.parseColor("#616161")

        // Checks run in order. Fewer than three corners always shows the grey add-points status,
        // whatever the results; both failures come before either single failure; green appears
        // only when both checks pass.
        val (statusLabel, labelColor) = when {
            positions.size < 3          -> Pair(getString(R.string.status_add_points), greyColor)
            !result.areaPass && !result.distancePass -> Pair(getString(R.string.status_both_invalid), redColor)
            !result.areaPass            -> Pair(getString(R.string.status_area_invalid), redColor)
            !result.distancePass        -> Pair(getString(R.string.status_distance_invalid), redColor)
            else                        -> Pair(getString(R.string.status_valid), greenColor)
        }
        binding.statusText.text = statusLabel
        binding.statusText.setTextColor(labelColor)

        // Save is usable only from three corners and is dimmed to half opacity otherwise.
        val hasEnough = positions.size >= 3
        binding.saveButton.isEnabled = hasEnough
        binding.saveButton.alpha     = if (hasEnough) 1f else 0.5f
    }

    // ── Permissions ──────────────────────────────
    override
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Acts only on its own request code when the first result is a grant; a denial leaves the
        // map without a location layer and gps unset.
        if (requestCode == REQUEST_LOCATION_PERMISSION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            enableMyLocation()
            fetchCurrentLocation()
        }
    }

    // ── Developer Mode ───────────────────────────
    private fun showDeveloperModeDialog() {
        val input = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            hint = "Password"
        }
        val pad = (16 * resources.displayMetrics.density).toInt()
        val container = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(input, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))
        }

        AlertDialog.Builder(this)
            .setTitle("Developer Mode")
            .setView(container)
            .setPositiveButton("OK") { _, _ ->
                if (input.text.toString() == "DEV_MODE_PASSWORD") {
                    Toast.makeText(this, "Developer mode unlocked", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, "Wrong password", Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    // ── Undo last pin ─────────────────────────────
    private fun undoLastMarker() {
        // Removes the most recently tapped corner, since the list is in tap order; does nothing
        // when the list is empty.
        if (vertexMarkers.isNotEmpty()) removeVertex(vertexMarkers.lastIndex)
    }

    // ── Save footprint ───────────────────────────
    private fun saveFootprint(positions: List<LatLng>) {
        // The device id is sent as the call's token.
        val token = DeviceUtils.getDeviceId(this)
        // The corners go as a JSON array string of FootprintPoint objects built from the sorted
        // positions.
        val request = SaveBuildingFootprintRequest(
            buildingPermitId,
            GeoUtils.gson.toJson(positions.map { FootprintPoint(it.latitude, it.longitude) })
        )

        // Disabled for the duration of the call so repeated taps cannot send duplicates. Both
        // failure paths enable it again, and success closes the screen.
        binding.saveButton.isEnabled = false
        // The subscription joins disposables, so onDestroy cancels it and no late result updates
        // the views or calls finish.
        ApiUtils.applySchedulers(
            ApiClient.getInstance().getApiService().saveBuildingFootprint(token, request)
        )?.subscribe(
            {
                // A response with a non-success HTTP code arrives in this callback, not the error
                // one, so it must be checked here; the shown message comes from
                // ApiRepository.errorFromBody on the error body.
                if (!it.isSuccessful) {
                    binding.saveButton.isEnabled = true
                    Toast.makeText(this, "Save failed: ${ApiRepository.errorFromBody(it.errorBody()?.string()).message}", Toast.LENGTH_LONG).show()
                    return@subscribe
                }
                Toast.makeText(this, "Footprint saved successfully", Toast.LENGTH_SHORT).show()
                finish()
            },
            { err ->
                binding.saveButton.isEnabled = true
                Toast.makeText(this, "Save failed: $err", Toast.LENGTH_LONG).show()
            }
        )?.let { disposables.add(it) }
    }

    // ── Fetch existing footprint ─────────────────
    private fun fetchExistingFootprint() {
        val token = DeviceUtils.getDeviceId(this)
        // A failed load is only logged, and the screen stays usable with the default plinth area
        // and thresholds.
        ApiUtils.applySchedulers(
            ApiClient.getInstance().getApiService().getBuildingFootprint(token, buildingPermitId)
        )?.subscribe(
            { response ->
                // The saved corners are drawn and the plinth area and thresholds of the response
                // feed the validation; the camera goes to the designer's (else the field) location.
                val detail = response.body()?.applicationDetail
                // A blank or non-numeric plinth area keeps the previous value, 0.0 by default;
                // each threshold changes only when the response provides it.
                detail?.plinthArea?.trim()?.toDoubleOrNull()?.let { plinthArea = it }
                detail?.areaThresholdInPCT?.let { areaThresholdPercent = it }
                detail?.distanceThresholdInM?.let { distanceThreshold = it }
                (parseLatLng(detail?.designerLatitude, detail?.designerLongitude)
                    ?: parseLatLng(detail?.fieldLatitude, detail?.fieldLongitude))?.let {
                    // Designer coordinates take priority over field coordinates. parseLatLng
                    // treats a zero or unparseable value as missing, so a zero designer latitude
                    // falls back to the field pair.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 19f))
                }
                val saved: List<FootprintPoint>? = response.body()?.buildingFootprint?.let {
                    GeoUtils.gson.fromJson(it, FootprintPointListType().type)
                }
                // Points go through addVertex one at a time, each with its own redraw; a point
                // with a null or zero coordinate is skipped.
                saved?.forEach { point -> parseLatLng(point.latitude?.toString(), point.longitude?.toString())?.let { addVertex(it) } }
                // This final relabel still runs when no corners were saved, so the loaded plinth
                // area and thresholds reach the labels.
                updateAreaLabels()
            },
            { err ->
                Timber.tag("Footprint").d("No existing footprint: $err")
            }
        )?.let { disposables.add(it) }
    }

    // ── Map ──────────────────────────────────────
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.mapType = GoogleMap.MAP_TYPE_HYBRID
        googleMap.uiSettings.isZoomControlsEnabled = true
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        // Stored before any listener is set, since every listener calls code that reads this
        // field.
        this.googleMap = googleMap

        googleMap.setOnMapClickListener { latLng -> addVertex(latLng) }
        googleMap.setOnMarkerClickListener { marker ->
            (marker.tag as? Int)?.let { removeVertex(it); true } ?: false
        }
        googleMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            // Overlays are rebuilt only at drag start and end. onMarkerDrag is empty, so the
            // outline and labels lag behind the corner while it moves.
            override fun onMarkerDragStart(marker: Marker) {
                redrawOverlays()
                updateAreaLabels()
            }
            override fun onMarkerDrag(marker: Marker) {}
            override fun onMarkerDragEnd(marker: Marker) {
                redrawOverlays()
                updateAreaLabels()
            }
        })
        enableMyLocation()

        // Receives the same composite that onDestroy clears.
        mapController = MapController(this, googleMap, disposables)
        mapController.start()

        // The first labelling runs before any corner exists, which shows the add-points status
        // with save disabled.
        updateAreaLabels()
        if (buildingPermitId > 0) {
            fetchExistingFootprint()
        }

    }

    override fun onDestroy() {
        // clear disposes every pending subscription before the activity goes away, so no late
        // response touches its views.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * Pairs the request in fetchCurrentLocation with the check in onRequestPermissionsResult.
         */
        private const val REQUEST_LOCATION_PERMISSION = 2101

        // ── Sort vertices by their angle around the centroid ──────────────────
        fun sortClockwise(positions: List<LatLng>): List<LatLng> {
            // Fewer than three points come back unchanged. Otherwise corners are ordered by
            // ascending atan2(latitude offset, longitude offset) around their mean. Around (0,0),
            // the points north (1,0), east (0,1), south (-1,0) and west (0,-1) have angles π/2, 0,
            // −π/2 and π, so they come out south, east, north, west.
            if (positions.size < 3) return positions
            val centLat = positions.sumOf { it.latitude } / positions.size
            val centLng = positions.sumOf { it.longitude } / positions.size
            return positions.sortedBy { atan2(it.latitude - centLat, it.longitude - centLng) }
        }

        /** Parses lat/lng strings → nullable LatLng. Returns null if either is invalid or zero. */
        fun parseLatLng(latStr: String?, lngStr: String?): LatLng? {
            // For example, " 12.5 " and "45.25" give LatLng(12.5, 45.25), while null, "abc" or "0"
            // in either argument gives null.
            val lat = latStr?.trim()?.toDoubleOrNull()?.takeIf { it != 0.0 } ?: return null
            val lng = lngStr?.trim()?.toDoubleOrNull()?.takeIf { it != 0.0 } ?: return null
            return LatLng(lat, lng)
        }
    }
}
