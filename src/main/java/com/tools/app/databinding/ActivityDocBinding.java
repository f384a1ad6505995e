/*
 * Binds the views of the activity_doc layout into final fields so callers can use them without
 * calling findViewById or casting. Control flows from the one-argument inflate, to the
 * three-argument inflate, which inflates and optionally attaches, and then to bind. bind looks
 * each child up by id, stops at the first one absent and throws, and otherwise casts the root and
 * passes every view to the private constructor. An instance holds no mutable state; its views are
 * fixed once bind returns, so a layout change needs a new binding.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysalio.translate.master.R;
import com.cysalio.translate.master.view.TitleBar;
import com.tools.app.ui.view.LangBar;

/**
 * Holds the views of R.layout.activity_doc; bind() builds an instance only once all thirty-six
 * child views are found, so no field is ever null.
 */
public final class ActivityDocBinding implements ViewBinding {
  /**
   * The root is the view handed to bind rather than one found by id, so it is the only view
   * without a lookup; it stays private and is exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLangLayout;

  @NonNull
  public final ConstraintLayout changeLangLayout;

  @NonNull
  public final View chooseLangBlackSpace;

  @NonNull
  public final TextView chooseLangFrom;

  @NonNull
  public final ConstraintLayout chooseLangLayout;

  @NonNull
  public final TextView chooseLangTo;

  @NonNull
  public final TextView dstLang;

  @NonNull
  public final ImageView exchange;

  @NonNull
  public final ImageView exchangeLang;

  @NonNull
  public final TextView fromTitle;

  @NonNull
  public final ImageView history;

  @NonNull
  public final RecyclerView langRecyclerview;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView moreArrow;

  @NonNull
  public final ConstraintLayout moreContent;

  @NonNull
  public final TextView moreContentSubtitle;

  @NonNull
  public final TextView moreContentTitle;

  @NonNull
  public final TextView moreTitle;

  @NonNull
  public final ConstraintLayout pickBg;

  @NonNull
  public final TextView srcLang;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView toTitle;

  @NonNull
  public final TextView upload;

  /**
   * Fields from here on are declared, and passed to the constructor, after upload. bind looks them
   * up at their alphabetical place instead, so the declaration order and the lookup order differ.
   */
  @NonNull
  public final View formatExcel;

  @NonNull
  public final View formatPdf;

  @NonNull
  public final View formatWord;

  /**
   * LangBar is an app view class; a view of any other class under lang_selector makes the lookup
   * in bind throw ClassCastException.
   */
  @NonNull
  public final LangBar langSelector;

  @NonNull
  public final View otherFormat;

  @NonNull
  public final View recordGroup;

  /**
   * Typed as ViewGroup, so any ViewGroup subclass under record_list is accepted, while a leaf view
   * such as a TextView there throws ClassCastException in bind; uploadContainer follows the same
   * rule.
   */
  @NonNull
  public final ViewGroup recordList;

  @NonNull
  public final View recordMore;

  @NonNull
  public final View uploadArea;

  @NonNull
  public final View uploadButton;

  @NonNull
  public final ViewGroup uploadContainer;

  /**
   * Only bind() calls this, and only after every lookup has succeeded.
   */
  private ActivityDocBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLangLayout, @NonNull ConstraintLayout changeLangLayout,
      @NonNull View chooseLangBlackSpace, @NonNull TextView chooseLangFrom,
      @NonNull ConstraintLayout chooseLangLayout, @NonNull TextView chooseLangTo,
      @NonNull TextView dstLang, @NonNull ImageView exchange, @NonNull ImageView exchangeLang,
      @NonNull TextView fromTitle, @NonNull ImageView history,
      @NonNull RecyclerView langRecyclerview, @NonNull View line, @NonNull ImageView moreArrow,
      @NonNull ConstraintLayout moreContent, @NonNull TextView moreContentSubtitle,
      @NonNull TextView moreContentTitle, @NonNull TextView moreTitle,
      @NonNull ConstraintLayout pickBg, @NonNull TextView srcLang, @NonNull TextView tips,
      @NonNull TextView title, @NonNull TitleBar titleBar, @NonNull TextView toTitle,
      @NonNull TextView upload, @NonNull View formatExcel, @NonNull View formatPdf,
      @NonNull View formatWord, @NonNull LangBar langSelector, @NonNull View otherFormat,
      @NonNull View recordGroup, @NonNull ViewGroup recordList, @NonNull View recordMore,
      @NonNull View uploadArea, @NonNull View uploadButton, @NonNull ViewGroup uploadContainer) {
    // Parameters are stored as given, with no checks; the @NonNull annotations are not enforced at
    // run time, so non-null holds only because bind rejects every missing view first.
    this.rootView = rootView;
    this.bottomLangLayout = bottomLangLayout;
    this.changeLangLayout = changeLangLayout;
    this.chooseLangBlackSpace = chooseLangBlackSpace;
    this.chooseLangFrom = chooseLangFrom;
    this.chooseLangLayout = chooseLangLayout;
    this.chooseLangTo = chooseLangTo;
    this.dstLang = dstLang;
    this.exchange = exchange;
    this.exchangeLang = exchangeLang;
    this.fromTitle = fromTitle;
    this.history = history;
    this.langRecyclerview = langRecyclerview;
    this.line = line;
    this.moreArrow = moreArrow;
    this.moreContent = moreContent;
    this.moreContentSubtitle = moreContentSubtitle;
    this.moreContentTitle = moreContentTitle;
    this.moreTitle = moreTitle;
    this.pickBg = pickBg;
    this.srcLang = srcLang;
    this.tips = tips;
    this.title = title;
    this.titleBar = titleBar;
    this.toTitle = toTitle;
    this.upload = upload;
    this.formatExcel = formatExcel;
    this.formatPdf = formatPdf;
    this.formatWord = formatWord;
    this.langSelector = langSelector;
    this.otherFormat = otherFormat;
    this.recordGroup = recordGroup;
    this.recordList = recordList;
    this.recordMore = recordMore;
    this.uploadArea = uploadArea;
    this.uploadButton = uploadButton;
    this.uploadContainer = uploadContainer;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, so callers get the concrete
   * root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent from which to generate layout params, so the
   * root's layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static ActivityDocBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing attachToParent false here keeps the addView branch, which needs a parent, from
    // running with null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, not the parent, while parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_doc, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      // Runs only after inflation, so root already carries layout params generated by parent when
      // it is added.
      parent.addView(root);
    }
    // If bind throws here, root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView, not rootView itself, so a root that is
   * not a ViewGroup yields null on the first lookup and fails with bottom_lang_layout reported
   * missing.
   */
  @NonNull
  public static ActivityDocBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves this labeled block and skips the return, landing on the error path with id
    // still holding the id that was just looked up.
    missingId: {
      // Lookups run in alphabetical order of id name. When several views are missing, only the
      // first in that order is reported, and after adding it the next one surfaces.
      id = R.id.bottom_lang_layout;
      // The view's class comes from the variable type; a view of another class under this id fails
      // with ClassCastException, not the missing-view error.
      ConstraintLayout bottomLangLayout = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if only upload is absent, every lookup before it succeeds, id is set to
      // R.id.upload, the null check breaks, and the message names the upload id.
      if (bottomLangLayout == null) {
        break missingId;
      }

      id = R.id.change_lang_layout;
      ConstraintLayout changeLangLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeLangLayout == null) {
        break missingId;
      }

      id = R.id.choose_lang_black_space;
      // Typed as plain View, so any view class under choose_lang_black_space is accepted; the same
      // holds for line.
      View chooseLangBlackSpace = ViewBindings.findChildViewById(rootView, id);
      if (chooseLangBlackSpace == null) {
        break missingId;
      }

      id = R.id.choose_lang_from;
      TextView chooseLangFrom = ViewBindings.findChildViewById(rootView, id);
      if (chooseLangFrom == null) {
        break missingId;
      }

      id = R.id.choose_lang_layout;
      ConstraintLayout chooseLangLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseLangLayout == null) {
        break missingId;
      }

      id = R.id.choose_lang_to;
      TextView chooseLangTo = ViewBindings.findChildViewById(rootView, id);
      if (chooseLangTo == null) {
        break missingId;
      }

      id = R.id.dst_lang;
      TextView dstLang = ViewBindings.findChildViewById(rootView, id);
      if (dstLang == null) {
        break missingId;
      }

      id = R.id.exchange;
      ImageView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.exchange_lang;
      ImageView exchangeLang = ViewBindings.findChildViewById(rootView, id);
      if (exchangeLang == null) {
        break missingId;
      }

      // format_excel, format_pdf and format_word are looked up here because of alphabetical order,
      // although their fields are declared near the end of the class.
      id = R.id.format_excel;
      View formatExcel = ViewBindings.findChildViewById(rootView, id);
      if (formatExcel == null) {
        break missingId;
      }

      id = R.id.format_pdf;
      View formatPdf = ViewBindings.findChildViewById(rootView, id);
      if (formatPdf == null) {
        break missingId;
      }

      id = R.id.format_word;
      View formatWord = ViewBindings.findChildViewById(rootView, id);
      if (formatWord == null) {
        break missingId;
      }

      id = R.id.from_title;
      TextView fromTitle = ViewBindings.findChildViewById(rootView, id);
      if (fromTitle == null) {
        break missingId;
      }

      id = R.id.history;
      ImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.lang_recyclerview;
      // The view under lang_recyclerview must be a RecyclerView, or this assignment throws
      // ClassCastException.
      RecyclerView langRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (langRecyclerview == null) {
        break missingId;
      }

      // A LangBar is required under lang_selector; the generic return type is inferred from this
      // variable, so the cast happens on assignment.
      id = R.id.lang_selector;
      LangBar langSelector = ViewBindings.findChildViewById(rootView, id);
      if (langSelector == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.more_arrow;
      ImageView moreArrow = ViewBindings.findChildViewById(rootView, id);
      if (moreArrow == null) {
        break missingId;
      }

      id = R.id.more_content;
      ConstraintLayout moreContent = ViewBindings.findChildViewById(rootView, id);
      if (moreContent == null) {
        break missingId;
      }

      id = R.id.more_content_subtitle;
      TextView moreContentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (moreContentSubtitle == null) {
        break missingId;
      }

      id = R.id.more_content_title;
      TextView moreContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreContentTitle == null) {
        break missingId;
      }

      id = R.id.more_title;
      TextView moreTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreTitle == null) {
        break missingId;
      }

      id = R.id.other_format;
      View otherFormat = ViewBindings.findChildViewById(rootView, id);
      if (otherFormat == null) {
        break missingId;
      }

      id = R.id.pick_bg;
      ConstraintLayout pickBg = ViewBindings.findChildViewById(rootView, id);
      if (pickBg == null) {
        break missingId;
      }

      id = R.id.record_group;
      View recordGroup = ViewBindings.findChildViewById(rootView, id);
      if (recordGroup == null) {
        break missingId;
      }

      // record_list must hold a ViewGroup; a non-null view of another class fails with
      // ClassCastException before this null check is reached.
      id = R.id.record_list;
      ViewGroup recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.record_more;
      View recordMore = ViewBindings.findChildViewById(rootView, id);
      if (recordMore == null) {
        break missingId;
      }

      id = R.id.src_lang;
      TextView srcLang = ViewBindings.findChildViewById(rootView, id);
      if (srcLang == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // title and title_bar are separate ids; title must be a TextView, while the next lookup
      // requires a TitleBar.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The view under title_bar must be a TitleBar, or this assignment throws ClassCastException.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.to_title;
      TextView toTitle = ViewBindings.findChildViewById(rootView, id);
      if (toTitle == null) {
        break missingId;
      }

      id = R.id.upload;
      TextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      id = R.id.upload_area;
      View uploadArea = ViewBindings.findChildViewById(rootView, id);
      if (uploadArea == null) {
        break missingId;
      }

      id = R.id.upload_button;
      View uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      // This is the last lookup, so passing this check means every required view was found.
      id = R.id.upload_container;
      ViewGroup uploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout. Argument order
      // must match the constructor's parameter order; several neighbours share a type, so a swap
      // still compiles.
      return new ActivityDocBinding((ConstraintLayout) rootView, bottomLangLayout, changeLangLayout,
          chooseLangBlackSpace, chooseLangFrom, chooseLangLayout, chooseLangTo, dstLang, exchange,
          exchangeLang, fromTitle, history, langRecyclerview, line, moreArrow, moreContent,
          moreContentSubtitle, moreContentTitle, moreTitle, pickBg, srcLang, tips, title, titleBar,
          toTitle, upload, formatExcel, formatPdf, formatWord, langSelector, otherFormat,
          recordGroup, recordList, recordMore, uploadArea, uploadButton, uploadContainer);
    }
    // Resources are consulted only on this failure path. The name has the form package:id/entry,
    // for example package:id/upload.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a lookup-specific exception;
    // callers that catch NullPointerException around bind or inflate will also catch this.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
