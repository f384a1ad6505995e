/*
 * Holds app-wide static data: language lists read from bundled JSON assets, a fixed set of common
 * language codes, document MIME and extension tables with their icons, and welcome messages. The
 * lists and map in the companion are shared by all callers and stay empty until prepare() has run.
 * prepare() only launches an IO coroutine, so they fill in after it returns. Icon lookup depends
 * on documentExtensions and iconResIds keeping the same order.
 */
package com.tools.app.common

import com.cysalio.translate.master.R
import com.tools.app.App
import com.tools.app.MainHandler
import com.tools.app.db.Language
import com.tools.app.db.Translate
import com.tools.app.utils.AssetUtils
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import pinyin.PinyinConverter

class DataSource {
    companion object {
        val languageList = mutableListOf<Language>()
        val voiceList = mutableListOf<Language>()
        /**
         * Keyed by language code; holds "auto" plus every entry of commonList.
         */
        val commonMap = mutableMapOf<String, Language>()
        val commonList = mutableListOf<Language>()

        /**
         * Maps a MIME type to the file extension used for that kind of document.
         */
        val mimeExtensions = mapOf(
            "application/msword" to "doc",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document" to "docx",
            "application/vnd.ms-excel" to "xls",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" to "xlsx",
            "application/vnd.ms-powerpoint" to "ppt",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation" to "pptx",
            "application/pdf" to "pdf",
            "text/plain" to "txt",
            "text/html" to "html",
            "text/htm" to "htm",
            "text/xml" to "xml"
        )
        val documentExtensions=arrayOf("doc", "docx", "pdf", "xls", "xlsx","html","htm","ppt","pptx",
        "txt",
        "xml")
        /**
         * Parallel to documentExtensions: the entry at each index is the icon for the extension at
         * the same index, so both arrays must be edited together.
         */
        val iconResIds= arrayOf(
            R.drawable.ic_doc_w,
            R.drawable.ic_doc_w,
            R.drawable.ic_doc_f,
            R.drawable.ic_doc_x,
            R.drawable.ic_doc_x,
            R.drawable.ic_doc_h,
            R.drawable.ic_doc_h,
            R.drawable.ic_doc_p,
            R.drawable.ic_doc_p,
            R.drawable.ic_doc_h,
            R.drawable.ic_doc_h
        )
        val textExtensions= arrayOf("html","htm","txt", "xml")
        private val officeExtensions=
            arrayOf("doc", "docx", "xls", "xlsx", "ppt", "pptx")
        /**
         * Looks up the extension's index, for example "pdf" is 2 and gives ic_doc_f, and "txt" is
         * 9 and gives ic_doc_h; an unknown type gets -1 and falls back to ic_doc_f.
         */
        fun getIconResId(type:String):Int{
            val pos=documentExtensions.indexOf(type)
            if(pos>=0&&pos< iconResIds.size){
                return iconResIds[pos]
            }
            return R.drawable.ic_doc_f
        }
        /**
         * Built when the companion is first used, so App.instance and MainHandler.context() must
         * already be available at that point.
         */
        val welcomeTips: MutableList<Translate> = mutableListOf(
            Translate().apply {
                source = "欢迎来到${App.instance.getString(R.string.app_name)}"
                target = "Welcome to the ${MainHandler.context().getString(R.string.app_name_en)}"
            },
            Translate().apply {
                source = "你可以点击\"拍照翻译\"，快速翻译你想翻译的内容"
                target = "You can click \"Photo Translation\" to quickly translate the content you want to translate."
            }
        )
        //准备基础数据
        fun prepare(){
            MainScope().launch(Dispatchers.IO) {
                //自动检测语言
                commonMap["auto"] = Language.auto()
                // Any error is swallowed; if the read fails before clear(), the previous
                // commonList stays in place.
                try {
                    val text = AssetUtils.readAsset(App.instance, "common.json")
                    val list:List<Language>? = gson().fromJson(text,ParameterizedTypeImpl(Language::class.java)) as List<Language>?
                    commonList.clear()
                    val collator = Collator.getInstance(Locale.CHINA)
                    // Sorted by the Chinese name using a China-locale collator.
                    commonList.addAll(list?.sortedWith { t1, t2 ->
                        collator.compareByZh(t1,t2)
                    } ?: emptyList())
                    //插入索引 和语言排序
                    commonList.forEachIndexed { index, f2 ->
                        f2.letter = PinyinConverter.toPinyin(f2.zh,"").toCharArray().first().toString().uppercase(Locale.ROOT)
                        // sort takes the position after sorting, so it follows the collated order;
                        // a repeated code replaces the earlier map entry.
                        f2.sort = index
                        commonMap[f2.code] = f2
                    }
                }catch (_:Throwable){}
                //常用语言
                val commonLangKey =
                    listOf<String>(//英文
                        "en",//中文
                        "zh",//日语
                        "jp",//韩语
                        "kor",//葡萄牙
                        "pt"
                        ,//法语
                        "fra",
                        //德语
                        "de","it","spa","ru","nl","may",
                        "dan",
                        "swe",
                        "id",
                        "pl",
                        //罗马尼亚语
                        "rom"
                        ,"tr",
                        "el",
                        "hu")
                languageList.clear()
                // Rebuilt from the fixed code list, with each code's position in that list used as
                // its sort value.
                commonLangKey.forEachIndexed { index, s ->
                    languageList.add(Language(getLanguageName(s), s,Language.defaultLetter(),index))
                }
            try {
                //获取本地语音语言
                val voices = AssetUtils.readAsset(App.instance,"voice.json")
                val list:List<Language>? = gson().fromJson(voices,ParameterizedTypeImpl(Language::class.java)) as List<Language>?
                voiceList.clear()
                voiceList.addAll(list ?: emptyList())
                        // Voice entries all share the default letter, so they are not grouped by
                        // initial.
                        voiceList.forEach { f2 ->
                            f2.letter = Language.defaultLetter()
                        }
            }catch (_:Throwable){}
            }
        }

        /**
         * A null Language or a null zh name compares as an empty string.
         */
        private fun Collator.compareByZh(f1: Language?, f2: Language?): Int {
            return this.compare(f1?.zh?:"",f2?.zh?:"")
        }
    }
}
