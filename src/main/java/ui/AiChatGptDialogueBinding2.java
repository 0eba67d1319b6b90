/*
 * Abstract binding for the activity_ai_chat_gpt_dialogue layout, exposing its single FrameLayout.
 * The static bind and inflate overloads all resolve to ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with that layout id. The shorter overloads fill in
 * DataBindingUtil's default component before delegating. A concrete subclass supplies the
 * FrameLayout through the constructor.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

public abstract class AiChatGptDialogueBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The FrameLayout is stored in a final field, so it stays fixed for the whole life of the
   * binding.
   */
  public AiChatGptDialogueBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  public static AiChatGptDialogueBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiChatGptDialogueBinding2 bind(@NonNull View view, @Nullable Object component) {
    // This only works for a view from activity_ai_chat_gpt_dialogue, because the result is cast to
    // this type.
    return (AiChatGptDialogueBinding2)ViewDataBinding.bind(component, view, R.layout.activity_ai_chat_gpt_dialogue);
  }

  @NonNull
  public static AiChatGptDialogueBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AiChatGptDialogueBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiChatGptDialogueBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AiChatGptDialogueBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_chat_gpt_dialogue, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AiChatGptDialogueBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is neither attached nor given layout params from a
    // parent.
    return (AiChatGptDialogueBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_chat_gpt_dialogue, null, false, component);
  }
}
