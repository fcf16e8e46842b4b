/*
 * Wraps the activity_join_owner_2 layout. The inflate methods build the view tree and hand it to
 * bind, which looks up thirty-nine descendant views by ID and stores them, with the
 * ConstraintLayout root, in final public fields. The lookups run in one fixed sequence and stop at
 * the first absent ID, which becomes a NullPointerException naming that resource, so a binding
 * either holds every view or is never created. Each field is typed with a concrete widget class,
 * including a LottieAnimationView and a ConstraintLayout Flow helper, so the XML must declare a
 * compatible class for every ID.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.eltazo.herren_dell1.eltazo.R;

public final class ActivityJoinOwner2Binding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to it. If the layout's top-level
   * element is any other class, bind fails with ClassCastException after all lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The element with ID animationView must be a LottieAnimationView or a subclass. A different
   * class makes the assignment in bind throw ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * A ConstraintLayout nested below the root and distinct from rootView even though both share the
   * type. bind finds it by ID like any other descendant.
   */
  @NonNull
  public final ConstraintLayout clSelectedCategories;

  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final EditText etCertification;

  @NonNull
  public final EditText etDirectInput;

  @NonNull
  public final EditText etJoinPath;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etProgram;

  @NonNull
  public final EditText etRecommendId;

  /**
   * Flow is a ConstraintLayout helper that is still a View subclass, so it is located and held the
   * same way as ordinary widgets.
   */
  @NonNull
  public final Flow flowSelectedCategories;

  @NonNull
  public final ImageView ivGroupNo;

  @NonNull
  public final ImageView ivGroupYes;

  /**
   * Field names follow the IDs looked up in bind: R.id.linearLayout gives linearLayout, and
   * R.id.ll_group_no gives llGroupNo.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * A RelativeLayout, unlike the other ll-prefixed fields, which are LinearLayouts. The declared
   * field type, not the ID prefix, decides what class bind expects.
   */
  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final LinearLayout llCertification;

  @NonNull
  public final LinearLayout llDirectInput;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llGroupNo;

  @NonNull
  public final LinearLayout llGroupYes;

  @NonNull
  public final LinearLayout llJoinPath;

  @NonNull
  public final LinearLayout llProgram;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvFindAddress;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvJoinPath;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvProgram;

  @NonNull
  public final TextView tvRecommend1;

  @NonNull
  public final TextView tvRecommend2;

  @NonNull
  public final TextView tvSmsOk;

  @NonNull
  public final TextView tvSmsSend;

  /**
   * These four fields are bound as plain View, so any widget class satisfies them; bind checks
   * only that each ID is present.
   */
  @NonNull
  public final View viewJoinPath;

  @NonNull
  public final View viewNum;

  @NonNull
  public final View viewProgram;

  @NonNull
  public final View viewRecommendId;

  /**
   * Private, so every instance comes from bind with all forty references non-null. Many parameters
   * share a type (twelve TextViews, ten LinearLayouts, seven EditTexts). A change to this
   * parameter order must be mirrored exactly in the call at the end of bind, or views land in the
   * wrong fields without any compile error.
   */
  private ActivityJoinOwner2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull ConstraintLayout clSelectedCategories, @NonNull EditText etAddressDetail,
      @NonNull EditText etCertification, @NonNull EditText etDirectInput,
      @NonNull EditText etJoinPath, @NonNull EditText etName, @NonNull EditText etPhoneNum,
      @NonNull EditText etProgram, @NonNull EditText etRecommendId,
      @NonNull Flow flowSelectedCategories, @NonNull ImageView ivGroupNo,
      @NonNull ImageView ivGroupYes, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout llBack, @NonNull LinearLayout llCertification,
      @NonNull LinearLayout llDirectInput, @NonNull LinearLayout llGroup,
      @NonNull LinearLayout llGroupNo, @NonNull LinearLayout llGroupYes,
      @NonNull LinearLayout llJoinPath, @NonNull LinearLayout llProgram,
      @NonNull LinearLayout llShop, @NonNull TextView tvAddress, @NonNull TextView tvCountdown,
      @NonNull TextView tvFindAddress, @NonNull TextView tvJob, @NonNull TextView tvJoinPath,
      @NonNull TextView tvNext, @NonNull TextView tvNum, @NonNull TextView tvProgram,
      @NonNull TextView tvRecommend1, @NonNull TextView tvRecommend2, @NonNull TextView tvSmsOk,
      @NonNull TextView tvSmsSend, @NonNull View viewJoinPath, @NonNull View viewNum,
      @NonNull View viewProgram, @NonNull View viewRecommendId) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.clSelectedCategories = clSelectedCategories;
    this.etAddressDetail = etAddressDetail;
    this.etCertification = etCertification;
    this.etDirectInput = etDirectInput;
    this.etJoinPath = etJoinPath;
    this.etName = etName;
    this.etPhoneNum = etPhoneNum;
    this.etProgram = etProgram;
    this.etRecommendId = etRecommendId;
    this.flowSelectedCategories = flowSelectedCategories;
    this.ivGroupNo = ivGroupNo;
    this.ivGroupYes = ivGroupYes;
    this.linearLayout = linearLayout;
    this.llBack = llBack;
    this.llCertification = llCertification;
    this.llDirectInput = llDirectInput;
    this.llGroup = llGroup;
    this.llGroupNo = llGroupNo;
    this.llGroupYes = llGroupYes;
    this.llJoinPath = llJoinPath;
    this.llProgram = llProgram;
    this.llShop = llShop;
    this.tvAddress = tvAddress;
    this.tvCountdown = tvCountdown;
    this.tvFindAddress = tvFindAddress;
    this.tvJob = tvJob;
    this.tvJoinPath = tvJoinPath;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
    this.tvProgram = tvProgram;
    this.tvRecommend1 = tvRecommend1;
    this.tvRecommend2 = tvRecommend2;
    this.tvSmsOk = tvSmsOk;
    this.tvSmsSend = tvSmsSend;
    this.viewJoinPath = viewJoinPath;
    this.viewNum = viewNum;
    this.viewProgram = viewProgram;
    this.viewRecommendId = viewRecommendId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call, narrowed from View to ConstraintLayout through
    // a covariant return type.
    return rootView;
  }

  @NonNull
  public static ActivityJoinOwner2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent-supplied
    // layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinOwner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout's own root, which
    // bind needs for its cast. Attaching is then done by hand; passing attachToParent true with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_join_owner_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinOwner2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Labeled block used as a jump target. Each lookup writes its ID to id before searching, so a
    // break leaves id holding the failed ID. For example, if animationView and
    // cl_selected_categories are found but et_address_detail is not, the third check breaks with
    // id equal to R.id.et_address_detail. When several views are absent, only the first in this
    // sequence is reported.
    missingId: {
      id = R.id.animationView;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null on no match. Its generic result is cast to the declared local type at this
      // assignment.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cl_selected_categories;
      ConstraintLayout clSelectedCategories = ViewBindings.findChildViewById(rootView, id);
      if (clSelectedCategories == null) {
        break missingId;
      }

      id = R.id.et_address_detail;
      EditText etAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetail == null) {
        break missingId;
      }

      id = R.id.et_certification;
      EditText etCertification = ViewBindings.findChildViewById(rootView, id);
      if (etCertification == null) {
        break missingId;
      }

      id = R.id.et_direct_input;
      EditText etDirectInput = ViewBindings.findChildViewById(rootView, id);
      if (etDirectInput == null) {
        break missingId;
      }

      id = R.id.et_join_path;
      EditText etJoinPath = ViewBindings.findChildViewById(rootView, id);
      if (etJoinPath == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_program;
      EditText etProgram = ViewBindings.findChildViewById(rootView, id);
      if (etProgram == null) {
        break missingId;
      }

      id = R.id.et_recommend_id;
      EditText etRecommendId = ViewBindings.findChildViewById(rootView, id);
      if (etRecommendId == null) {
        break missingId;
      }

      id = R.id.flow_selected_categories;
      Flow flowSelectedCategories = ViewBindings.findChildViewById(rootView, id);
      if (flowSelectedCategories == null) {
        break missingId;
      }

      id = R.id.iv_group_no;
      ImageView ivGroupNo = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupNo == null) {
        break missingId;
      }

      id = R.id.iv_group_yes;
      ImageView ivGroupYes = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupYes == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_certification;
      LinearLayout llCertification = ViewBindings.findChildViewById(rootView, id);
      if (llCertification == null) {
        break missingId;
      }

      id = R.id.ll_direct_input;
      LinearLayout llDirectInput = ViewBindings.findChildViewById(rootView, id);
      if (llDirectInput == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.ll_group_no;
      LinearLayout llGroupNo = ViewBindings.findChildViewById(rootView, id);
      if (llGroupNo == null) {
        break missingId;
      }

      id = R.id.ll_group_yes;
      LinearLayout llGroupYes = ViewBindings.findChildViewById(rootView, id);
      if (llGroupYes == null) {
        break missingId;
      }

      id = R.id.ll_join_path;
      LinearLayout llJoinPath = ViewBindings.findChildViewById(rootView, id);
      if (llJoinPath == null) {
        break missingId;
      }

      id = R.id.ll_program;
      LinearLayout llProgram = ViewBindings.findChildViewById(rootView, id);
      if (llProgram == null) {
        break missingId;
      }

      id = R.id.ll_shop;
      LinearLayout llShop = ViewBindings.findChildViewById(rootView, id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_find_address;
      TextView tvFindAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFindAddress == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_join_path;
      TextView tvJoinPath = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinPath == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_program;
      TextView tvProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvProgram == null) {
        break missingId;
      }

      id = R.id.tv_recommend_1;
      TextView tvRecommend1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend1 == null) {
        break missingId;
      }

      id = R.id.tv_recommend_2;
      TextView tvRecommend2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend2 == null) {
        break missingId;
      }

      id = R.id.tv_sms_ok;
      TextView tvSmsOk = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsOk == null) {
        break missingId;
      }

      id = R.id.tv_sms_send;
      TextView tvSmsSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsSend == null) {
        break missingId;
      }

      id = R.id.view_join_path;
      View viewJoinPath = ViewBindings.findChildViewById(rootView, id);
      if (viewJoinPath == null) {
        break missingId;
      }

      id = R.id.view_num;
      View viewNum = ViewBindings.findChildViewById(rootView, id);
      if (viewNum == null) {
        break missingId;
      }

      id = R.id.view_program;
      View viewProgram = ViewBindings.findChildViewById(rootView, id);
      if (viewProgram == null) {
        break missingId;
      }

      id = R.id.view_recommend_id;
      View viewRecommendId = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendId == null) {
        break missingId;
      }

      // Reached only when all thirty-nine lookups returned non-null. The root cast is the single
      // remaining check, and a failure there surfaces as ClassCastException.
      return new ActivityJoinOwner2Binding((ConstraintLayout) rootView, animationView,
          clSelectedCategories, etAddressDetail, etCertification, etDirectInput, etJoinPath, etName,
          etPhoneNum, etProgram, etRecommendId, flowSelectedCategories, ivGroupNo, ivGroupYes,
          linearLayout, llBack, llCertification, llDirectInput, llGroup, llGroupNo, llGroupYes,
          llJoinPath, llProgram, llShop, tvAddress, tvCountdown, tvFindAddress, tvJob, tvJoinPath,
          tvNext, tvNum, tvProgram, tvRecommend1, tvRecommend2, tvSmsOk, tvSmsSend, viewJoinPath,
          viewNum, viewProgram, viewRecommendId);
    }
    // The exception propagates out of bind and, through it, out of both inflate methods, so no
    // partially filled binding is ever returned. The message ends with the resolved
    // package:type/entry name of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
