/*
 * Translates a batch of picked images one at a time, keeps their results, shows them and exports
 * them. onImagesSelected resets the state and starts translateImage, which walks imagePaths by
 * imageIndex. Each translator callback appends to resultList and asks for the next image until the
 * index runs past the end; then prepareResults runs and the listener gets onResult(true). The
 * setup methods bind resultList to pagers, either as pairs of images or as one combined text whose
 * per-image start offsets are kept in resultCounts. generatePdf and generateWord pair resultList
 * with imagePaths by index and write a file on the lifecycle scope.
 */
package com.tools.app.translate

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.cysalio.translate.master.R
import com.lowagie.text.pdf.PdfWriter
import com.tools.app.common.DocumentExporter
import com.tools.app.common.ParameterizedTypeImpl
import com.tools.app.common.dpToPx
import com.tools.app.request.DataListener
import com.tools.app.request.TranslationResult
import com.tools.app.request.defaultTranslator
import com.tools.app.ui.adapter.PicTransOriginalAdapter
import com.tools.app.ui.adapter.PicTransResultAdapter
import com.tools.app.utils.Logger
import com.tools.app.databinding.LayoutPicTranslateImageResultBinding
import com.tools.app.databinding.LayoutPicTranslateTextResultBinding
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.launch
import com.tools.app.common.DocumentFileUtils

class OcrPicTranslateModule(tag: String, context: Context): OcrModule(tag, context) {
    /**
     * Index of the next image to send to the translator; it moves forward only in the translator
     * callbacks and goes back to 0 only in onImagesSelected.
     */
    var imageIndex = 0
    /**
     * Page shown in the result pager. It is separate from imageIndex, so browsing results never
     * affects the translation chain.
     */
    var currentImagePosition = 0
    /**
     * Set only by the two setup methods, so indicators show the count that was bound to the
     * current screen.
     */
    private var imageCount = 0

    /**
     * Kept in the same order as imagePaths, so the adapters and exporters can look up an image's
     * result by index.
     */
    val resultList: ArrayList<TranslationResult> = ArrayList()
    // Start offset of each image's text inside the combined result text
    private val resultCounts: ArrayList<Int> = ArrayList()

    /**
     * Defaults used when nothing is restored; prepareResults replaces them with the first saved
     * result's languages.
     */
    var targetLanguage = "zh"
    var sourceLanguage = "auto"

    private val resultAdapter: PicTransResultAdapter = PicTransResultAdapter()
    private val originalAdapter: PicTransOriginalAdapter = PicTransOriginalAdapter()

    /**
     * Slides the view by animating its top margin between 5dp and 292dp over 300 ms. The
     * layoutParams are assigned again on every frame because changing the field alone does not
     * trigger a new layout.
     */
    private fun animateRecognitionLayout(view: View, show: Boolean) {
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        if (show) {
            val animator = ValueAnimator.ofInt(dpToPx(5), dpToPx(292))
            animator.duration = 300
            animator.addUpdateListener {
                layoutParams.topMargin = it.animatedValue as Int
                view.layoutParams = layoutParams
            }
            animator.start()
        } else {
            val animator = ValueAnimator.ofInt(dpToPx(292), dpToPx(5))
            animator.duration = 300
            animator.addUpdateListener {
                layoutParams.topMargin = it.animatedValue as Int
                view.layoutParams = layoutParams
            }
            animator.start()
        }
    }

    /**
     * Shows a 1-based counter, so position 0 of 3 images reads "1/3", and tells the adapter which
     * item is selected.
     */
    private fun updateStageIndicator(multiImageStage: TextView) {
        resultAdapter.setSelectedPosition(currentImagePosition)
        multiImageStage.text = "${currentImagePosition + 1}/${imagePaths.size}"
    }

    /**
     * Needs resultCounts to be filled by buildResultText first, because it indexes that list by
     * the current page.
     */
    private fun updateImageIndicator(imageIndicator: TextView, textResult: TextView) {
        if (imageCount > 1) {
            imageIndicator.visibility = View.VISIBLE
            imageIndicator.text = "${currentImagePosition + 1}/${imageCount}"
            val start = resultCounts[currentImagePosition]
            Logger.e("update:${currentImagePosition} to count ${resultCounts[currentImagePosition]}")
            // Before the TextView has laid out its text there is no layout; the counter is still
            // updated but no scroll happens.
            val layout = textResult.layout ?: return
            // Scroll so the current image's text starts near the top, keeping a little context above it
            val firstLine = layout.getLineForOffset(start).toFloat()
            var targetLine = if (firstLine > 2) firstLine - 1.5f else firstLine
            val scrollY = textResult.lineHeight * targetLine
            textResult.scrollTo(0, scrollY.toInt())
        } else {
            imageIndicator.visibility = View.GONE
        }
    }

    /**
     * Returns null once imageIndex reaches the end, which translateImage treats as the signal that
     * every image is done.
     */
    fun currentImageUri(): String? {
        if (imageIndex < imagePaths.size) {
            return imagePaths[imageIndex]
        }
        return null
    }

    fun translateImage(imageUri: String?) {
        // Needs imagePaths set before the chain starts. The fraction counts finished images: 2 of 4
        // gives 0.5.
        getListener()?.onProgress(imageIndex, imagePaths.size, imageIndex * 1.0f / imagePaths.size)
        // End of the chain: restores or finishes the results and reports success. It is also
        // reached right away when imagePaths is empty.
        if (imageUri == null) {
            prepareResults()
            getListener()?.onResult(true)
            return
        }
        // Each callback starts the next translation, so images are processed strictly one after
        // another, never in parallel.
        defaultTranslator.translate(imageUri, sourceLanguage, targetLanguage, object : DataListener {
            override fun onComplete() {
                // A placeholder with no text is still added when no data arrives. This keeps
                // resultList the same length and order as imagePaths.
                val result = TranslationResult()
                result.sourceLanguage = sourceLanguage
                result.targetLanguage = targetLanguage
                if (imageIndex < imagePaths.size) {
                    result.imagePath = imagePaths[imageIndex]
                }
                resultList.add(result)
                imageIndex += 1
                translateImage(currentImageUri())
            }

            override fun onData(result: TranslationResult) {
                // Here the index is advanced before the result is added, unlike onComplete; both
                // leave one entry per image.
                imageIndex += 1
                resultList.add(result)
                translateImage(currentImageUri())
            }
        })
    }

    /**
     * Resets the page to the first image. The swipe callback and the arrow buttons all move
     * currentImagePosition; the arrows clamp it to the range 0 to size - 1.
     */
    fun setupMultiImage(binding: LayoutPicTranslateImageResultBinding) {
        currentImagePosition = 0
        imageCount = imagePaths.size
        if (imageCount > 1) {
            binding.multiImageGroup.visibility = View.VISIBLE
            binding.imagePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentImagePosition = position
                    updateStageIndicator(binding.multiImageStage)
                }

            })
            binding.imageNext.setOnClickListener {
                if (currentImagePosition < imagePaths.size - 1) {
                    currentImagePosition += 1
                    // setCurrentItem also fires onPageSelected, which repeats the stage update
                    // with the same position.
                    binding.imagePager.setCurrentItem(currentImagePosition)
                    updateStageIndicator(binding.multiImageStage)
                }
            }
            binding.imagePrevious.setOnClickListener {
                if (currentImagePosition > 0) {
                    currentImagePosition -= 1
                    binding.imagePager.setCurrentItem(currentImagePosition)
                    updateStageIndicator(binding.multiImageStage)
                }
            }
        } else {
            binding.multiImageGroup.visibility = View.GONE
        }
        // The translated image paths are paired by index with imagePaths in the adapter.
        val targetList = ArrayList<String>()
        for (result in resultList) {
            targetList.add(result.imagePath)
        }
        resultAdapter.setData(imagePaths, targetList)
        binding.imagePager.adapter = resultAdapter
        // The tips view switches which image of the pair the adapter shows for the selected page.
        binding.operationTips.setOnClickListener {
            resultAdapter.toggleSelectedImage()
        }
    }

    fun setupTextResult(binding: LayoutPicTranslateTextResultBinding) {
        // Builds the text first so resultCounts is ready for the indicator call below.
        binding.textResult.text = buildResultText()
        currentImagePosition = 0
        imageCount = imagePaths.size
        updateImageIndicator(binding.imageIndicator, binding.textResult)
        originalAdapter.setData(imagePaths)
        binding.imagePager.adapter = originalAdapter
        binding.imagePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentImagePosition = position
                updateImageIndicator(binding.imageIndicator, binding.textResult)
            }
        })
        binding.toggleImage.setOnClickListener {
            val layoutParams = binding.recognitionLayout.layoutParams as ConstraintLayout.LayoutParams
            // A margin under 50dp means the panel is collapsed at 5dp, so this click expands it to
            // 292dp; otherwise the click collapses it. The label and icon are switched to match.
            val show = layoutParams.topMargin < dpToPx(50)
            if (show) {
                binding.toggleImage.setText(R.string.toggle_image_hide)
                binding.toggleImage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_fullscreen, 0)
            } else {
                binding.toggleImage.setText(R.string.toggle_image_show)
                binding.toggleImage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_halfscreen, 0)
            }
            animateRecognitionLayout(binding.recognitionLayout, show)
        }
        val params = binding.recognitionLayout.layoutParams as ConstraintLayout.LayoutParams
        // If the panel is already expanded when the screen is bound, a simulated click collapses
        // it, so the panel, label and icon start out in the same state.
        if (params.topMargin > dpToPx(50)) {
            binding.toggleImage.performClick()
        }
    }

    /**
     * Records each result's start offset before appending its text. For the texts "ab" and "cde"
     * the offsets are [0, 4], because "ab" is followed by two newlines. An empty result still gets
     * an offset, equal to the next result's start.
     */
    fun buildResultText(): String {
        resultCounts.clear()
        val sb = StringBuilder()
        for (r in resultList) {
            resultCounts.add(sb.toString().length)
            if (!TextUtils.isEmpty(r.translatedText)) {
                sb.append(r.translatedText).append("\n\n")
            }
        }
        return sb.toString()
    }

    fun prepareResults() {
        // Restores saved results only when hasTranslation() is true and nothing was translated in
        // this session, by parsing picTranslation's JSON content into a list of TranslationResult.
        if (hasTranslation() && resultList.isEmpty()) {
            val savedList: List<TranslationResult>? = Gson().fromJson(picTranslation?.content, ParameterizedTypeImpl(TranslationResult::class.java))
            resultList.addAll(savedList ?: ArrayList<TranslationResult>())
            targetLanguage = if (resultList.isNotEmpty()) resultList[0].targetLanguage else "zh"
            sourceLanguage = if (resultList.isNotEmpty()) resultList[0].sourceLanguage else "auto"
        }
        for (r in resultList) {
            // Results that only carry a source path get their bitmap decoded and saved to a new
            // translation image file. sourcePath is then cleared, so each entry is converted at
            // most once.
            if (r.imagePath.isEmpty() && r.sourcePath.isNotEmpty()) {
                val bitmap = DocumentFileUtils.decodeSampledBitmap(r.sourcePath)
                r.imagePath = DocumentFileUtils.saveBitmapToFile(context, bitmap, DocumentFileUtils.createImageTransPath(context))
                r.sourcePath = ""
                bitmap?.recycle()
            }
        }
    }

    fun onClear() {
    }

    /**
     * Replaces the image list and clears earlier results before the chain starts, because
     * translateImage reads imagePaths and appends to resultList.
     */
    fun onImagesSelected(image: ArrayList<String>) {
        imagePaths = image
        imageIndex = 0
        resultList.clear()
        translateImage(currentImageUri())
    }

    fun copyLabel(): String {
        return this.context.getString(R.string.pic_translate_text_copy)
    }

    /**
     * One item holding the whole result list as JSON.
     */
    fun resultItems(): List<String> {
        return listOf(serializeResults())
    }

    fun serializeResults(): String {
        // Makes sure every result has an image file path before the list is written to JSON.
        for (r in resultList) {
            if (r.imagePath.isEmpty()) {
                val bitmap = DocumentFileUtils.decodeSampledBitmap(r.sourcePath)
                r.imagePath = DocumentFileUtils.saveBitmapToFile(context, bitmap, DocumentFileUtils.createImageTransPath(context))
                r.sourcePath = ""
            }
        }
        return Gson().toJson(resultList)
    }

    // OcrModule's members, answered by the functions above.
    override val title get() = copyLabel()
    override val subtitle get() = buildResultText()
    override val items get() = resultItems()
    /**
     * Each of these overrides forwards OcrModule's members to the functions above.
     */
    override val category = "translate"
    override fun showImages(image: ArrayList<String>) = onImagesSelected(image)
    /** The footer's actions of the screen that shows this module's result. */
    override fun bindViews() {
        binding = (context as? android.app.Activity)?.findViewById<View>(R.id.action_save)?.let { app.ui.binding.OcrTextResultFooterBinding.bind(it.parent as View) }
    }
    override fun onDelete() = onClear()

    /**
     * Builds the PDF in memory, writes the bytes to a new PDF path and returns that path through
     * the callback. Each image gets its own page with both pictures and both texts.
     */
    fun generatePdf(callback: ResultCallback?) {
        (context as LifecycleOwner).lifecycleScope.launch {
            val ttfColor = DocumentExporter().createFont()
            val document = DocumentExporter().createPdfDocument()
            val pdfBaos = ByteArrayOutputStream()
            val writer = PdfWriter.getInstance(document, pdfBaos)
            // Both the writer and the document are opened before any content is added, and closed
            // again before the bytes are read, so the output is complete.
            writer.open()
            document.open()
            // Images are scaled to at most 60% of the page width.
            val maxImageWidth = document.pageSize.width * 0.6f
            // Walks resultList and indexes imagePaths with the same index, so both lists must be
            // the same length.
            for (index in resultList.indices) {
                DocumentExporter().addPdfText(document, "\n原图：", ttfColor)
                DocumentExporter().addPdfImage(document, imagePaths[index], maxImageWidth)
                DocumentExporter().addPdfText(document, "\n译图：", ttfColor)
                DocumentExporter().addPdfImage(document, resultList[index].imagePath, maxImageWidth)
                DocumentExporter().addPdfText(document, "\n", ttfColor)
                DocumentExporter().addPdfText(document, "\n\n原文：\n", ttfColor)
                DocumentExporter().addPdfText(document, resultList[index].originalText, ttfColor)
                DocumentExporter().addPdfText(document, "\n", ttfColor)
                DocumentExporter().addPdfText(document, "\n\n译文：\n", ttfColor)
                DocumentExporter().addPdfText(document, resultList[index].translatedText, ttfColor)
                DocumentExporter().addPdfText(document, "\n\n", ttfColor)
                document.newPage()
            }
            document.close()
            writer.close()
            val content = pdfBaos.toByteArray()
            val filePath = DocumentFileUtils.createPdfPath(context, "")
            DocumentFileUtils.writeBytesToFile(content, filePath)
            callback?.onResult(filePath)
        }
    }

    /**
     * Uses the same per-image layout as generatePdf, with no page breaks. saveWordDocument returns
     * the path that is passed to the callback.
     */
    fun generateWord(callback: ResultCallback?) {
        (context as LifecycleOwner).lifecycleScope.launch {
            val document = DocumentExporter().createWordDocument()
            // Both pictures and both texts of each image are written in turn, each block after its
            // own label.
            for (index in resultList.indices) {
                DocumentExporter().addWordText(document, "\n原图：")
                DocumentExporter().addWordImage(document, imagePaths[index])
                DocumentExporter().addWordText(document, "\n译图：")
                DocumentExporter().addWordImage(document, resultList[index].imagePath)
                DocumentExporter().addWordText(document, "\n")
                DocumentExporter().addWordText(document, "\n\n原文：\n")
                DocumentExporter().addWordText(document, resultList[index].originalText)
                DocumentExporter().addWordText(document, "\n")
                DocumentExporter().addWordText(document, "\n\n译文：\n")
                DocumentExporter().addWordText(document, resultList[index].translatedText)
                DocumentExporter().addWordText(document, "\n\n")
            }
            val filePath = DocumentExporter().saveWordDocument(context, document)
            callback?.onResult(filePath)
        }
    }

    /**
     * A fun interface, so callers can pass a lambda that receives the saved file path.
     */
    fun interface ResultCallback {
        fun onResult(path: String)
    }
}
