/*
 * Gives typed references to the views of the bug-report layout, plus static entry points that
 * create a binding for it. The inflate overloads build R.layout.avc_fragment_bug_report through
 * ViewDataBinding.inflateInternal, while bind wraps a view tree that is already inflated. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin, so every path ends in one of two library calls. Each view field is final and
 * set once in the protected constructor, which a concrete subclass calls with views already
 * located in the tree, so callers read fields such as btnCreate or etComment instead of calling
 * findViewById.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.agora.avc.R;
import io.agora.avc.widget.BugReportChipGroup;

public abstract class AvcFragmentBugReportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView attachmentTitle;

  @NonNull
  public final BugReportChipGroup audioChips;

  @NonNull
  public final AppCompatTextView audioTitle;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final MaterialButton btnDeclined;

  @NonNull
  public final MaterialButton btnRecord;

  /**
   * Root of the layout, not a child found by id: the implementation fills it from slot 0 of its
   * bindings array, which holds the root view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputEditText etComment;

  @NonNull
  public final TextInputLayout inputComment;

  @NonNull
  public final AppCompatImageView ivControl;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final MaterialAutoCompleteTextView oppositeUser;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvIssueDescribeTitle;

  @NonNull
  public final AppCompatTextView tvPeerWithProblem;

  @NonNull
  public final AppCompatTextView tvRecordTips;

  /**
   * userId and userName share a type, so a swap in the constructor arguments would compile and run
   * but put each view in the other's field.
   */
  @NonNull
  public final AppCompatTextView userId;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * Comes from the view with id user_name_list; the link is the slot number in the implementation,
   * not the spelling of the name.
   */
  @NonNull
  public final TextInputLayout userNameList;

  @NonNull
  public final BugReportChipGroup videoChips;

  @NonNull
  public final AppCompatTextView videoTitle;

  /**
   * Parameters follow this class's field order, not the order of views in the layout, and each
   * must receive the view from the matching slot. _localFieldCount goes to ViewDataBinding
   * unchanged as the number of observable fields to track; the subclass passes 0.
   */
  protected AvcFragmentBugReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView attachmentTitle, BugReportChipGroup audioChips,
      AppCompatTextView audioTitle, MaterialButton btnCreate, MaterialButton btnDeclined,
      MaterialButton btnRecord, ConstraintLayout rootLayout, TextInputEditText etComment,
      TextInputLayout inputComment, AppCompatImageView ivControl, View ivLine,
      MaterialAutoCompleteTextView oppositeUser, RecyclerView recyclerView, NestedScrollView scrollView,
      AppCompatTextView tvIssueDescribeTitle, AppCompatTextView tvPeerWithProblem,
      AppCompatTextView tvRecordTips, AppCompatTextView userId, AppCompatTextView userName,
      TextInputLayout userNameList, BugReportChipGroup videoChips, AppCompatTextView videoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentTitle = attachmentTitle;
    this.audioChips = audioChips;
    this.audioTitle = audioTitle;
    this.btnCreate = btnCreate;
    this.btnDeclined = btnDeclined;
    this.btnRecord = btnRecord;
    this.rootLayout = rootLayout;
    this.etComment = etComment;
    this.inputComment = inputComment;
    this.ivControl = ivControl;
    this.ivLine = ivLine;
    this.oppositeUser = oppositeUser;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvIssueDescribeTitle = tvIssueDescribeTitle;
    this.tvPeerWithProblem = tvPeerWithProblem;
    this.tvRecordTips = tvRecordTips;
    this.userId = userId;
    this.userName = userName;
    this.userNameList = userNameList;
    this.videoChips = videoChips;
    this.videoTitle = videoTitle;
  }

  /**
   * root supplies layout params for the new root view, and with attachToRoot true the tree is also
   * added to root.
   */
  @NonNull
  public static AvcFragmentBugReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; inflateInternal inflates the layout and returns the
   * binding created for it, typed through the generic argument.
   */
  @Deprecated
  @NonNull
  public static AvcFragmentBugReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvcFragmentBugReportBinding>inflateInternal(inflater, R.layout.avc_fragment_bug_report, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view tree
   * itself, and the root gets no layout params from a container.
   */
  @NonNull
  public static AvcFragmentBugReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentBugReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AvcFragmentBugReportBinding>inflateInternal(inflater, R.layout.avc_fragment_bug_report, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, for example a fragment's view, without
   * inflating again.
   */
  public static AvcFragmentBugReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcFragmentBugReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up a binding for the view by layout id; the cast relies on that lookup
    // producing an instance of this class.
    return (AvcFragmentBugReportBinding) bind(component, view, R.layout.avc_fragment_bug_report);
  }
}
