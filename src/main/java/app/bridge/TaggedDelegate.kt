/*
 * Wraps one delegate object, tagged with an integer kind, behind a single class that implements
 * many unrelated interfaces. Each interface method casts the delegate to the type it needs, so an
 * instance only answers the calls that match what its constructor stored. Companion helpers build
 * a calendar item style from theme attributes, wrap camera images with size and timestamp, check
 * which use cases a camera feature needs, and turn a memory-cache hit into an image result.
 * Instance methods forward image-reader calls, parse JSON response bodies, send a one-way Binder
 * call, validate cached bitmaps against a target size, search camera feature combinations and
 * build memory-cache keys.
 */
package app.bridge

import android.content.ClipDescription
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.util.Size
import android.view.ContextThemeWrapper
import android.view.Surface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.c1_2
import com.google.android.material.behavior.SwipeDismissBehavior
import f0.CameraInfoInternal
import f0.ImageAvailableListener
import f0.ImageReaderProxy
import f0.TagBundle
import java.util.Objects
import java.util.Optional
import java.util.concurrent.Executor
import nb.BomAwareReader
import nb.ResponseBody
import app.codec.FeatureValidator
import app.codec.HandlerCompat
import app.codec.MaterialResources
import z.ImageCapture
import z.ImageProxy
import z.Preview
import z.SizedImageProxy
import z.UseCase
import z1.InsetsCompat
import z1.ViewCompat

/**
 * The delegate's runtime type is fixed by the constructor used, and most methods cast it without
 * checking kind, so calling a method whose cast does not match the stored delegate throws
 * ClassCastException; only parseJson and setFutureResult branch on kind.
 */
open class TaggedDelegate :
    ViewFilter,
    cc.Converter,
    e7.ValueProvider,
    ImageReaderProxy,
    z1.InsetsListener,
    f4.StrongMemoryCache,
    c5.RemoteCall,
    f6.ViewCommand,
    c1.CompleterResolver,
    app.tasks.AsyncFunction {

    /**
     * Set once at construction; here it is read only by parseJson (8 or anything else) and
     * setFutureResult (24 or anything else).
     */
    @JvmField
    val kind: Int

    /**
     * Never reassigned after construction; every overridden method reads it through a cast.
     */
    @JvmField
    val delegate: Any?

    companion object {
        // Reads the style's attributes into insets, three colour lists, a stroke width and a shape
        // model, then passes them to the six-argument constructor, which keeps only the shape
        // model as the delegate under kind 9. A styleResId of 0 fails the argument check before
        // any attribute is read.
        @JvmStatic
        fun createFromStyle(context: Context, styleResId: Int): TaggedDelegate {
            app.collect.Preconditions.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0)
            val obtainStyledAttributes = context.obtainStyledAttributes(styleResId, z5.Styleables.calendarItem)
            val dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(0, 0)
            val dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(2, 0)
            val dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(1, 0)
            val dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(3, 0)
            // Rect takes left, top, right, bottom, so the offsets read at attribute indices 0, 2,
            // 1 and 3 become those sides in that order; an absent attribute gives 0.
            val rect = Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4)
            val colorStateList = MaterialResources.getColorStateList(context, obtainStyledAttributes, 4)
            val colorStateList2 = MaterialResources.getColorStateList(context, obtainStyledAttributes, 9)
            val colorStateList3 = MaterialResources.getColorStateList(context, obtainStyledAttributes, 7)
            val dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(8, 0)
            val resourceId = obtainStyledAttributes.getResourceId(5, 0)
            val resourceId2 = obtainStyledAttributes.getResourceId(6, 0)
            val cornerSize = x6.AbsoluteCornerSize(0)
            // The shape attributes are resolved under this wrapper's theme, with resourceId2
            // layered on top only when it is nonzero, rather than under the caller's theme.
            val context2 = ContextThemeWrapper(context, resourceId)
            if (resourceId2 != 0) {
                context2.theme.applyStyle(resourceId2, true)
            }
            val shapeModel = x6.ShapeModel.builder(
                context2.obtainStyledAttributes(
                    z5.Styleables.shapeAppearance
                ),
                cornerSize
            )
                .build()
            // Recycled only after the colour lists and every other attribute have been read, since
            // a TypedArray must not be read after recycle.
            obtainStyledAttributes.recycle()
            return TaggedDelegate(colorStateList, colorStateList2, colorStateList3, dimensionPixelSize, shapeModel, rect)
        }

        // Returns null for null input; otherwise wraps the image with its own width and height and
        // a new image info that carries the empty tag bundle and the source image's timestamp.
        @JvmStatic
        fun wrapImageProxy(image: ImageProxy?): SizedImageProxy? {
            return if (image != null) {
                val emptyTags = TagBundle.EMPTY
                SizedImageProxy(
                    image,
                    Size(image.getWidth(), image.getHeight()),
                    j0.ImageInfoHolder(r0.ImmutableImageInfo(null, emptyTags, image.getImageInfo().getTimestamp()))
                )
            } else {
                null
            }
        }

        // Returns a MissingUseCase naming what the feature still needs, or null when the bound use
        // cases already satisfy it. Ordinals 0 to 2 need a Preview or a video capture, ordinal 3
        // needs an ImageCapture, and any other ordinal throws. For example, ordinal 3 with only a
        // Preview bound gives a MissingUseCase carrying the IMAGE_CAPTURE name and the feature.
        @JvmStatic
        fun resolveCaptureMode(feature: a0.GroupableFeature, useCases: List<UseCase>): d0.MissingUseCase? {
            val hasImageCapture = useCases.any { it is ImageCapture }
            val hasPreviewOrVideo = useCases.any { it is Preview || j0.UseCases.isVideoCapture(it) }

            val errorId: String? = when (feature.getType().ordinal) {
                0, 1, 2 -> {
                    // Both names are joined with " or " because either use case satisfies these
                    // feature types.
                    if (hasPreviewOrVideo) null else b0.UseCaseType.PREVIEW.toString() + " or " + b0.UseCaseType.VIDEO_CAPTURE
                }
                3 -> {
                    if (hasImageCapture) null else b0.UseCaseType.IMAGE_CAPTURE.toString()
                }
                else -> throw NoWhenBranchMatchedException()
            }

            if (errorId != null) {
                return d0.MissingUseCase(errorId, feature)
            }

            return null
        }

        @JvmStatic
        fun createImageResult(
            chain: c4.InterceptorChain?,
            request: h4.ImageRequest,
            key: f4.MemoryCacheKey,
            value: f4.CachedValue,
        ): h4.SuccessResult {
            // The cached bitmap becomes a drawable on the request context's resources.
            val drawable = BitmapDrawable(request.context.resources, value.bitmap)
            val extras = value.extras
            // A missing or wrongly typed extra yields a null disk-cache key and a false sampled
            // flag instead of an exception.
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            val configs = l4.BitmapConfigs.supported
            // False whenever there is no interceptor chain.
            val isPlaceholderCached = chain != null && chain.isPlaceholderCached
            return h4.SuccessResult(
                drawable,
                request,
                z3.DataSource.MEMORY_CACHE,
                key,
                diskCacheKey,
                isSampled,
                isPlaceholderCached
            )
        }
    }

    /**
     * The other constructors either end here or, in the Int-only case, assign both fields
     * directly, so each instance holds exactly one kind and delegate pair.
     */
    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * The first argument becomes the delegate and the third is ignored.
     */
    constructor(
        payload: Any?,
        kind: Int,
        dummy: Any?,
    ) : this(kind, payload)

    /**
     * The Gson argument is not kept; the adapter is stored under kind 13, which parseJson's non-8
     * branch later casts to TypeAdapter.
     */
    constructor(
        connectedTcp: r7.Gson?,
        delegate: r7.TypeAdapter,
    ) : this(13, delegate)

    /**
     * Colours and stroke width are discarded; each inset side is checked to be non-negative.
     */
    constructor(
        rippleColor: ColorStateList?,
        strokeColor: ColorStateList?,
        textColor: ColorStateList?,
        strokeWidth: Int,
        shapeAppearanceModel: x6.ShapeModel,
        insets: Rect,
    ) : this(9, shapeAppearanceModel) {
        app.collect.Preconditions.checkNonNegative(insets.left)
        app.collect.Preconditions.checkNonNegative(insets.top)
        app.collect.Preconditions.checkNonNegative(insets.right)
        app.collect.Preconditions.checkNonNegative(insets.bottom)
    }

    constructor(
        textView: TextView?,
    ) : this(28, j2.TextViewHelper(textView))

    constructor(
        autoCompleteTextView: EditText?,
    ) : this(27, androidx.room.m_2(autoCompleteTextView))

    /**
     * 3 stores a Handler on the main looper, 23 a shared default value, and any other number a
     * node provider built around this instance, the newer one from API 26 onward. Kind is assigned
     * before the provider is created, but delegate is still unset while the provider's constructor
     * runs.
     */
    constructor(
        sequenceNumber: Int,
    ) {
        kind = sequenceNumber
        delegate = when (sequenceNumber) {
            3 -> HandlerCompat.createHandler(Looper.getMainLooper())
            23 -> g9.Defaults.VALUE
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ModernNodeProvider(this) else LegacyNodeProvider(this)
        }
    }

    /**
     * From API 25 the platform-backed content info holds the three values; older versions use the
     * compat class. Both are stored under kind 4.
     */
    constructor(
        imageSource1: Uri?,
        imageDescription: ClipDescription?,
        imageSource2: Uri?,
    ) : this(4,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) b2.PlatformContentInfo(imageSource1, imageDescription, imageSource2) else c1_2(
            imageSource1, imageDescription, imageSource2)
    )

    /**
     * Valid only when the delegate is a ValueHolder; the value is read fresh on each call.
     */
    override fun getPayload(): Any? {
        return (delegate as app.update2.ValueHolder).value
    }

    /**
     * Writes the service descriptor as the interface token, then the payload, and sends them to
     * the client's remote service. The result source is set to null only after transact returns;
     * if transact throws, the parcel is still recycled but no result is set.
     */
    override fun accept(client: Any?, completion: Any?) {
        val serviceClient: d5.BaseClient = client as f5.ServiceClient
        val resultSource = completion as y5.ResultSource
        val proxy: o5.BaseProxy = serviceClient.getService() as f5.ServiceProxy
        val payload = delegate as d5.ParcelablePayload
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)
        o5.ParcelWriter.writeParcelable(parcel, payload)
        try {
            // One-way transaction: no reply parcel.
            proxy.remote.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        resultSource.setResult(null)
    }

    /**
     * The function runs synchronously on the calling thread and its return value is wrapped in an
     * already-completed future, so an exception it throws reaches the caller instead of the
     * future.
     */
    override fun apply(t: Any?): j7.AsyncResult {
        return app.tasks.FutureUtils.immediate((delegate as p.Function).apply(t))
    }

    /**
     * This and the other image-reader methods forward straight to the wrapped reader.
     */
    override fun getMaxImages(): Int {
        return (delegate as c3.ImageReaderWrapper).getMaxImages()
    }

    override fun close() {
        (delegate as c3.ImageReaderWrapper).close()
    }

    /**
     * Kind 8 hands the body to the delegate converter and wraps the result in Optional, so a null
     * result becomes Optional.empty(). Any other kind reads one JSON value with the stored
     * TypeAdapter.
     */
    override fun parseJson(p0: Any?): Any? {
        return when (kind) {
            8 -> {
                val body = p0 as ResponseBody?
                Optional.ofNullable((delegate as cc.Converter).parseJson(body))
            }
            else -> {
                val body = p0 as ResponseBody?
                var source = body!!.reader
                if (source == null) {
                    source = BomAwareReader(body.source(), body.charset())
                    body.reader = source
                }
                val jsonReader = z7.JsonReader(source)
                jsonReader.lenient = false
                try {
                    val adapter = delegate as r7.TypeAdapter
                    val read = adapter.read(jsonReader)
                    // Throws when peekToken reports anything but 10 after the read, rejecting
                    // bodies that hold more than one value.
                    if (jsonReader.peekToken() != 10) {
                        throw r7.JsonIOException("JSON document was not fully consumed.")
                    }
                    read
                } finally {
                    // In this branch the body is closed whether the read succeeds or throws.
                    body.close()
                }
            }
        }
    }

    override fun getFormat(): Int {
        return (delegate as c3.ImageReaderWrapper).getFormat()
    }

    override fun c(view: View?): Boolean {
        throw UnsupportedOperationException("R8 residue, not reached")
    }

    /**
     * The default refuses every command.
     */
    open fun handleCommand(viewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * Calls complete(true) on the editor and looks up its entry's key while holding the cache's
     * monitor, so code that locks the same cache cannot act between the two steps. Returns a
     * handle, or null when the lookup finds nothing.
     */
    fun takeFromCache(): a4.SnapshotHandle? {
        val editor = delegate as a4.Editor
        val cache = editor.cache as a4.DiskLruCache
        val snapshot = synchronized(cache) {
            editor.complete(true)
            cache.get((editor.entry as a4.Entry).key)
        }
        if (snapshot != null) {
            return a4.SnapshotHandle(snapshot)
        }
        return null
    }

    override fun onTrimMemory(level: Int) {}

    /**
     * This strong cache always reports a miss.
     */
    override fun getFromMemoryCache(key: f4.MemoryCacheKey): f4.CachedValue? {
        return null
    }

    /**
     * Forwards the entry along with the bitmap's allocation byte count.
     */
    override fun putInMemoryCache(
        key: f4.MemoryCacheKey,
        image: Bitmap,
        extras: Map<String, Any>,
    ) {
        (delegate as androidx.work.c_2).e(key, image, extras, l5.Bitmaps.allocationByteCount(image))
    }

    /**
     * The inner reader's image is rewrapped by wrapImageProxy, so null stays null.
     */
    override fun getImageProxy(): ImageProxy? {
        return wrapImageProxy((delegate as c3.ImageReaderWrapper).getImageProxy())
    }

    override fun getSurface(): Surface {
        return (delegate as c3.ImageReaderWrapper).getSurface()
    }

    override fun getImageHeight(): Int {
        return (delegate as c3.ImageReaderWrapper).getImageHeight()
    }

    /**
     * The listener is bundled with this instance before it is registered on the inner reader.
     */
    override fun addListener(listener: ImageAvailableListener, executor: Executor) {
        (delegate as c3.ImageReaderWrapper).addListener(e0.ListenerAdapter(this, 0, listener), executor)
    }

    override fun releaseResources2() {
        (delegate as c3.ImageReaderWrapper).releaseResources2()
    }

    override fun getRotation(): Int {
        return (delegate as c3.ImageReaderWrapper).getRotation()
    }

    override fun getImageInfo(): ImageProxy? {
        return wrapImageProxy((delegate as c3.ImageReaderWrapper).getImageInfo())
    }

    /**
     * Runs on every insets pass. The previous edge-to-edge callback is removed from the behavior,
     * a new one built from the container and the fresh insets is stored and given the window, and
     * it is added only if absent, so one callback from this path stays registered. The insets are
     * returned unconsumed.
     */
    override fun applyWindowInsets(v: View?, insets: InsetsCompat): InsetsCompat {
        val dialog = delegate as e6.SheetDialog
        val previousCallback = dialog.edgeToEdgeCallback
        if (previousCallback != null) {
            dialog.behavior.callbacks.remove(previousCallback)
        }
        val created = e6.EdgeToEdgeCallback(dialog.container, insets)
        dialog.edgeToEdgeCallback = created
        created.setWindow(dialog.window)
        val behavior = dialog.behavior
        val callback = dialog.edgeToEdgeCallback
        if (!behavior.callbacks.contains(callback)) {
            behavior.callbacks.add(callback!!)
        }
        return insets
    }

    /**
     * Attaches the completer once; kind 24 stores it on a FutureChain and any other kind on a
     * ListFuture, and a second call fails the state check. The ListFuture label prints this
     * wrapper, not the future.
     */
    override fun setFutureResult(c: c1.Completer): Any? {
        return when (kind) {
            24 -> {
                val chain = delegate as app.tasks.FutureChain
                app.collect.Preconditions.checkState("The result can only set once!", chain.completer == null)
                chain.completer = c
                return "FutureChain[" + chain + "]"
            }
            else -> {
                val future = delegate as app.tasks.ListFuture
                app.collect.Preconditions.checkState("The result can only set once!", future.completer == null)
                future.completer = c
                return "ListFuture[" + this + "]"
            }
        }
    }

    open fun findSegment(id: Int): NodeInfo? {
        return null
    }

    open fun findSegmentAt(id: Int): NodeInfo? {
        return null
    }

    /**
     * Returns a cached value only when reading is enabled for the request, an entry exists and it
     * fits the requested size; otherwise returns null.
     */
    fun lookupCachedBitmap(
        request: h4.ImageRequest,
        key: f4.MemoryCacheKey,
        size: i4.TargetSize,
        scale: i4.Scale,
    ): f4.CachedValue? {
        if (request.memoryCachePolicy.readEnabled) {
            val memoryCache = (delegate as y3.RealImageLoader).memoryCacheLazy.value as f4.RealMemoryCache?
            var cached: f4.CachedValue?
            if (memoryCache != null) {
                // The strong cache is tried first, and weak references only on a miss.
                cached = memoryCache.strongCache.getFromMemoryCache(key)
                if (cached == null) {
                    val weakCache = memoryCache.weakCache
                    // Scans the key's weak entries in order under the weak cache's lock and takes
                    // the first whose bitmap has not been collected.
                    synchronized(weakCache) {
                        @Suppress("UNCHECKED_CAST")
                        val entries = (weakCache.Q as LinkedHashMap<Any?, Any?>)[key] as ArrayList<*>?
                        cached = null
                        if (entries != null) {
                            val count = entries.size
                            for (i in 0 until count) {
                                val entry = entries[i] as f4.WeakEntry
                                val bitmap = entry.bitmap.get() as Bitmap?
                                val candidate = if (bitmap != null) f4.CachedValue(bitmap, entry.extras) else null
                                if (candidate != null) {
                                    cached = candidate
                                    break
                                }
                            }
                            // P is compared before it is incremented, so a() runs on any lookup
                            // that finds entries while P is already 10 or more.
                            if (weakCache.P++ >= 10) {
                                weakCache.a()
                            }
                        }
                    }
                }
            } else {
                cached = null
            }

            val value = cached
            if (value != null) {
                val bitmap = value.bitmap
                val config = bitmap.config
                val isValid: Boolean
                // A bitmap with no config is checked as ARGB_8888.
                if (c1_2.H(request, config ?: Bitmap.Config.ARGB_8888)) {
                    val isSampled = value.extras["coil#is_sampled"] as? Boolean ?: false
                    // A request for the original size accepts only a bitmap that was not sampled.
                    if (size == i4.TargetSize.ORIGINAL) {
                        isValid = !isSampled
                    } else {
                        val transformationSize = key.extras["coil#transformation_size"] as String?
                        if (transformationSize != null) {
                            isValid = transformationSize == size.toString()
                        } else {
                            val width = bitmap.width
                            val height = bitmap.height
                            val targetWidth = size.width
                            // An unspecified dimension becomes Int.MAX_VALUE, which the exact
                            // check below treats as matching any size.
                            val dstWidth = if (targetWidth is i4.PixelDimension) targetWidth.px else Int.MAX_VALUE
                            val targetHeight = size.height
                            val dstHeight = if (targetHeight is i4.PixelDimension) targetHeight.px else Int.MAX_VALUE
                            val multiplier = app.collect.DecodeUtils.computeSizeMultiplier(width, height, dstWidth, dstHeight, scale)
                            val allowInexactSize = l4.Requests.allowInexactSize(request)
                            val sizeMatches = if (allowInexactSize) {
                                // A multiplier above 1 is clamped to 1, so a bitmap smaller than
                                // the target is compared at its own size; one side within a pixel
                                // is enough. For example, a 400x200 bitmap with a 200x200 target
                                // and multiplier 0.5 matches because 0.5 * 400 equals 200.
                                val scaled = if (multiplier > 1.0) 1.0 else multiplier
                                Math.abs(dstWidth - scaled * width) <= 1.0 || Math.abs(dstHeight - scaled * height) <= 1.0
                            } else {
                                (dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE || Math.abs(dstWidth - width) <= 1) &&
                                    (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE || Math.abs(dstHeight - height) <= 1)
                            }
                            // A size mismatch is still accepted unless the multiplier is not 1 in
                            // exact mode, or is above 1 for a sampled bitmap. For example, if the
                            // multiplier is 1.0 in exact mode, a 200x100 bitmap fails the 200x150
                            // size check yet passes here.
                            isValid = sizeMatches ||
                                !(multiplier != 1.0 && !allowInexactSize || multiplier > 1.0 && isSampled)
                        }
                    }
                } else {
                    isValid = false
                }
                if (isValid) {
                    return value
                }
            }
        }
        return null
    }

    /**
     * Depth-first search over including or excluding each optional feature, trying inclusion
     * first; the exclusion branch runs only when the inclusion branch is not Supported. With
     * features [A, B] the order tried is {A,B}, {A}, {B}, {}, each combined with the required set,
     * so the first success keeps the most leading features. In the worst case there are 2^n
     * validations.
     */
    fun resolveFeatureGroup(
        query: s.FeatureQuery,
        features: ArrayList<a0.GroupableFeature>,
        index: Int,
        selected: List<a0.GroupableFeature>,
    ): d0.FeatureResolution {
        if (index >= features.size) {
            @Suppress("UNCHECKED_CAST")
            val required = query.requiredFeatures as Set<a0.GroupableFeature>
            // Adding a list to a set yields a set, so a feature that is both required and selected
            // appears once.
            val combined = required + selected
            combined.toString()
            Objects.toString(query.useCases)
            app.collect.Logger.logDebug("DefaultFeatureGroupResolver")

            val cameraInfo = delegate as CameraInfoInternal
            val combination = b0.FeatureCombination(combined)
            for (feature in combined) {
                feature.javaClass
            }
            try {
                // Either exception marks this combination unsupported so the search moves on; any
                // other exception escapes.
                FeatureValidator.validate(cameraInfo, query, combination)
            } catch (e: IllegalArgumentException) {
                app.collect.Logger.isLoggable(app.collect.Logger.truncateTag("CameraInfoInternal"), 3)
                return d0.Unsupported.INSTANCE
            } catch (e: j0.UnsupportedConfigException) {
                app.collect.Logger.isLoggable(app.collect.Logger.truncateTag("CameraInfoInternal"), 3)
                return d0.Unsupported.INSTANCE
            }
            return d0.Supported(b0.FeatureCombination(combined))
        } else {
            val next = index + 1
            val result =
                resolveFeatureGroup(
                    query,
                    features,
                    next,
                    selected + features[index]
                )
            return if (result is d0.Supported) {
                result
            } else {
                resolveFeatureGroup(query, features, next, selected)
            }
        }
    }

    fun buildCacheKey(
        request: h4.ImageRequest,
        data: Any,
        options: h4.Options,
        eventListener: y3.EventListener,
    ): f4.MemoryCacheKey? {
        val transformations = request.transformations
        val keyers = (delegate as y3.RealImageLoader).components.keyers
        val size = keyers.size
        var i = 0
        var baseKey: String?
        // Use the first keyer registered for the data's type that produces a key.
        while (true) {
            if (i >= size) {
                baseKey = null
                break
            }
            val pair = keyers[i] as Pair<*, *>
            val keyer = pair.first as d4.Keyer
            // Matching uses isAssignableFrom, so a keyer registered for a supertype also handles
            // subclass data, and a null key from a matching keyer moves the search on to the next
            // keyer.
            if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {
                baseKey = keyer.key(data, options)
                if (baseKey != null) {
                    break
                }
            }
            i++
        }
        // With no key there is nothing to cache under, so null is returned.
        if (baseKey == null) return null

        val parameters = request.parameters.map
        val emptyExtras: Map<String, String> = emptyMap()
        val parameterKeys: Map<String, String>
        if (parameters.isEmpty()) {
            parameterKeys = emptyExtras
        } else {
            parameterKeys = LinkedHashMap()
            val iterator = parameters.entries.iterator()
            if (iterator.hasNext()) {
                // No parameter entry can be turned into a cache key here.
                (iterator.next().value as Any).javaClass
                throw ClassCastException()
            }
        }

        // With no transformations and no parameters, the key is the base string with empty extras.
        if (transformations.isEmpty() && parameterKeys.isEmpty()) {
            return f4.MemoryCacheKey(baseKey, emptyExtras)
        }
        val extras = parameterKeys.toMutableMap()
        if (transformations.isNotEmpty()) {
            if (transformations.size > 0) {
                // No transformation can be turned into a cache key here.
                (transformations[0] as Any).javaClass
                throw ClassCastException()
            }
            extras["coil#transformation_size"] = options.size.toString()
        }
        return f4.MemoryCacheKey(baseKey, extras)
    }
}
