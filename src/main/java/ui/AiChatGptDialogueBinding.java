/*
 * Gives typed access to the views of the fragment_ai_chat_gpt_dialogue layout: an app bar with a
 * toolbar and title, a RecyclerView, an EditText, a send TextView and a model label. The static
 * inflate methods build the view tree from that layout resource, and the bind methods wrap a tree
 * that already exists. Both routes go through ViewDataBinding, which returns a concrete subclass
 * whose constructor fills the final fields. The overloads without a component argument forward to
 * the deprecated overloads with DataBindingUtil's default component, so every path uses the same
 * layout id.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.alneza.huitun.R;

public abstract class AiChatGptDialogueBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;
  @NonNull
  public final TextView btnSend;
  @NonNull
  public final EditText etContent;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView toolbarTitle;
  @NonNull
  public final TextView tvChatModel;

  /**
   * A subclass passes the views it located in the inflated tree. _localFieldCount is the number of
   * observable fields the base class tracks; the subclass in this package passes zero.
   */
  public AiChatGptDialogueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView btnSend, EditText etContent, RecyclerView recyclerView,
      Toolbar toolbar, TextView toolbarTitle, TextView tvChatModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnSend = btnSend;
    this.etContent = etContent;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvChatModel = tvChatModel;
  }

  @NonNull
  public static AiChatGptDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the component overload, which inflates with no parent and attachToRoot false, so the
    // caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AiChatGptDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiChatGptDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because ViewDataBinding creates the subclass registered for this layout id.
    return (AiChatGptDialogueBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ai_chat_gpt_dialogue, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AiChatGptDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AiChatGptDialogueBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ai_chat_gpt_dialogue, null, false, component);
  }

  public static AiChatGptDialogueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiChatGptDialogueBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new tree.
    return (AiChatGptDialogueBinding)ViewDataBinding.bind(component, view, R.layout.fragment_ai_chat_gpt_dialogue);
  }
}
