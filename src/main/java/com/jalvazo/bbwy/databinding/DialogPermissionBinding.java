/*
 * Abstract dialog binding base whose constructor receives four views but keeps none; only the
 * component, root and local field count reach ViewDataBinding.
 */
package com.jalvazo.bbwy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miroto.mumulibrary.view.elastic.ElasticTextView;

public abstract class DialogPermissionBinding extends ViewDataBinding {
  protected DialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElasticTextView elasticTextView, ElasticTextView elasticTextView2, TextView textView,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
