/*
 * Binds the activity_doc_translate_result layout to typed fields. Each inflate overload inflates
 * the layout without attaching it, adds it to the parent only when asked, and passes the root to
 * bind. bind looks up each required child under the root in a fixed order and stops at the first
 * one that is missing, throwing a NullPointerException that names it. Otherwise bind wraps
 * bottom_layout in its own nested binding, casts the root to ConstraintLayout and hands every view
 * to the private constructor. Every field is final, so a finished binding never changes which
 * views it holds.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.OcrTextResultFooterBinding;

import com.cysalio.translate.master.R;

/**
 * Binds R.layout.activity_doc_translate_result. bottom_layout is exposed as a nested
 * OcrTextResultFooterBinding, not as a plain View.
 */
public final class ActivityDocTranslateResultBinding implements ViewBinding {

  /**
   * getRoot returns this reference. It is the same object that was passed to bind, stored after
   * the ConstraintLayout cast, so a binding can exist only over a ConstraintLayout root.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView back;

  /**
   * Holds the binding that OcrTextResultFooterBinding.bind builds from the bottom_layout view.
   * That view is not stored as a field of this class itself.
   */
  @NonNull public final OcrTextResultFooterBinding bottomLayout;

  @NonNull public final ImageView history;

  @NonNull public final View line;

  @NonNull public final TextView originalTitle;

  @NonNull public final FragmentContainerView resultContent;

  @NonNull public final ConstraintLayout topBar;

  @NonNull public final TextView translateTitle;

  /**
   * This field and the other btn fields are typed as plain View, so only View methods can be
   * called on them without a cast.
   */
  @NonNull public final View btnBack;

  @NonNull public final View btnDownload;

  @NonNull public final View btnMyDoc;

  @NonNull public final View btnOriginal;

  @NonNull public final View btnSave;

  @NonNull public final View btnTranslation;

  /**
   * Only bind calls this, and only after every lookup has succeeded. Seven parameters are plain
   * View, and ImageView, TextView and ConstraintLayout have two each, so two swapped arguments of
   * the same type would still compile.
   */
  private ActivityDocTranslateResultBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView back,
      @NonNull OcrTextResultFooterBinding bottomLayout,
      @NonNull ImageView history,
      @NonNull View line,
      @NonNull TextView originalTitle,
      @NonNull FragmentContainerView resultContent,
      @NonNull ConstraintLayout topBar,
      @NonNull TextView translateTitle,
      @NonNull View btnBack,
      @NonNull View btnDownload,
      @NonNull View btnMyDoc,
      @NonNull View btnOriginal,
      @NonNull View btnSave,
      @NonNull View btnTranslation) {
    // The constructor only stores references and changes no view. Because every field is final,
    // each is set exactly once, here.
    this.rootView = rootView;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.history = history;
    this.line = line;
    this.originalTitle = originalTitle;
    this.resultContent = resultContent;
    this.topBar = topBar;
    this.translateTitle = translateTitle;
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.btnMyDoc = btnMyDoc;
    this.btnOriginal = btnOriginal;
    this.btnSave = btnSave;
    this.btnTranslation = btnTranslation;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the root's
   * real type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocTranslateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params. Attach is off, so addView is
    // never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocTranslateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs. A non-null parent
    // only supplies layout params before the optional addView.
    View root = inflater.inflate(R.layout.activity_doc_translate_result, parent, false);
    // addView runs after inflate, so the root already has layout params taken from parent. bind
    // runs after the add, so the binding wraps the root as it sits in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches only the views under rootView. For example, if btn_save is the only view
   * missing, the first twelve lookups succeed, the thirteenth fails, btn_translation is never
   * checked, and the exception names btn_save.
   */
  @NonNull
  public static ActivityDocTranslateResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before every lookup, so a break leaves it holding the id of the view that was
      // not found.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested binding is built before history and the later ids are checked. Any exception it
      // throws surfaces ahead of a missing history or title.
      OcrTextResultFooterBinding bottomLayoutBinding = OcrTextResultFooterBinding.bind(bottomLayout);

      id = R.id.history;
      ImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.original_title;
      TextView originalTitle = ViewBindings.findChildViewById(rootView, id);
      if (originalTitle == null) {
        break missingId;
      }

      id = R.id.result_content;
      FragmentContainerView resultContent = ViewBindings.findChildViewById(rootView, id);
      if (resultContent == null) {
        break missingId;
      }

      // top_bar is a child ConstraintLayout found by its id. It is separate from the root, which
      // is cast to ConstraintLayout only at the end.
      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.translate_title;
      TextView translateTitle = ViewBindings.findChildViewById(rootView, id);
      if (translateTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_download;
      View btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_my_doc;
      View btnMyDoc = ViewBindings.findChildViewById(rootView, id);
      if (btnMyDoc == null) {
        break missingId;
      }

      id = R.id.btn_original;
      View btnOriginal = ViewBindings.findChildViewById(rootView, id);
      if (btnOriginal == null) {
        break missingId;
      }

      id = R.id.btn_save;
      View btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_translation;
      View btnTranslation = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslation == null) {
        break missingId;
      }

      // Cast only after every child lookup has succeeded.
      return new ActivityDocTranslateResultBinding((ConstraintLayout) rootView, back,
          bottomLayoutBinding, history, line, originalTitle, resultContent, topBar, translateTitle,
          btnBack, btnDownload, btnMyDoc, btnOriginal, btnSave, btnTranslation);
    }
    // getResourceName gives the full "package:type/entry" name. The message names the first absent
    // id in check order, so back is reported before top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding: the caller gets either every view or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
