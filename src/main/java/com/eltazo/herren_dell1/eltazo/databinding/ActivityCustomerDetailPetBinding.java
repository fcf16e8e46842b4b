/*
 * Holds typed references to every view with an id in the activity_customer_detail_pet layout,
 * whose root is a LinearLayout, so callers read fields instead of repeating findViewById. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up each required id
 * in a fixed order and passes all the views it finds to the private constructor. The first id it
 * cannot find stops the lookups and raises a NullPointerException naming that id. Fields are final
 * and set once, so a binding stays tied to the one tree it was built from.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * Implementing ViewBinding lets generic code reach the top view through getRoot. Instances come
 * only from bind, because the constructor is private.
 */
public final class ActivityCustomerDetailPetBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is private and exposed through getRoot, whose return type narrows
   * ViewBinding's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBlack;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final RelativeLayout llSendSms;

  /**
   * The four ListViews (membership, procedure, sale, ticket) are found under the same root. Each
   * is non-null once the binding exists, because bind refuses to build it otherwise.
   */
  @NonNull
  public final ListView lvMembership;

  @NonNull
  public final ListView lvProcedure;

  @NonNull
  public final ListView lvSale;

  @NonNull
  public final ListView lvTicket;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvAllAmt;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvCustno;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvMembership;

  @NonNull
  public final TextView tvMembershipAdd;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvMoreMembership;

  @NonNull
  public final TextView tvMoreProcdure;

  @NonNull
  public final TextView tvMoreSale;

  @NonNull
  public final TextView tvMoreTicket;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPetCount;

  @NonNull
  public final TextView tvPetKind;

  @NonNull
  public final TextView tvPetMemo;

  @NonNull
  public final TextView tvPetName;

  @NonNull
  public final TextView tvPetWeight;

  @NonNull
  public final TextView tvPhonenum;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvProcAmt;

  @NonNull
  public final TextView tvProdAmt;

  @NonNull
  public final TextView tvReservation;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSaleMembership;

  /**
   * tvSendSms is an ImageView, unlike the other tv-prefixed fields. bind assigns its lookup to an
   * ImageView, so the view with this id must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvSendSms;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvTicketAdd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorker;

  /**
   * Only bind calls this, after every lookup has succeeded, so all arguments are non-null. The
   * argument order must match the call in bind exactly, because many neighbours share the TextView
   * type and a swap would still compile.
   */
  private ActivityCustomerDetailPetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBlack,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull RelativeLayout llBack,
      @NonNull RelativeLayout llSendSms, @NonNull ListView lvMembership,
      @NonNull ListView lvProcedure, @NonNull ListView lvSale, @NonNull ListView lvTicket,
      @NonNull ScrollView scrollview, @NonNull TextView tvAllAmt, @NonNull TextView tvAmt,
      @NonNull TextView tvBirth, @NonNull TextView tvCustno, @NonNull TextView tvJob,
      @NonNull TextView tvMembership, @NonNull TextView tvMembershipAdd, @NonNull TextView tvMemo,
      @NonNull TextView tvModify, @NonNull TextView tvMoreMembership,
      @NonNull TextView tvMoreProcdure, @NonNull TextView tvMoreSale, @NonNull TextView tvMoreTicket,
      @NonNull TextView tvNickname, @NonNull TextView tvPetCount, @NonNull TextView tvPetKind,
      @NonNull TextView tvPetMemo, @NonNull TextView tvPetName, @NonNull TextView tvPetWeight,
      @NonNull TextView tvPhonenum, @NonNull TextView tvPoint, @NonNull TextView tvProcAmt,
      @NonNull TextView tvProdAmt, @NonNull TextView tvReservation, @NonNull TextView tvSale,
      @NonNull TextView tvSaleMembership, @NonNull ImageView tvSendSms, @NonNull TextView tvTicket,
      @NonNull TextView tvTicketAdd, @NonNull TextView tvTitle, @NonNull TextView tvWorker) {
    this.rootView = rootView;
    this.ivBlack = ivBlack;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llBack = llBack;
    this.llSendSms = llSendSms;
    this.lvMembership = lvMembership;
    this.lvProcedure = lvProcedure;
    this.lvSale = lvSale;
    this.lvTicket = lvTicket;
    this.scrollview = scrollview;
    this.tvAllAmt = tvAllAmt;
    this.tvAmt = tvAmt;
    this.tvBirth = tvBirth;
    this.tvCustno = tvCustno;
    this.tvJob = tvJob;
    this.tvMembership = tvMembership;
    this.tvMembershipAdd = tvMembershipAdd;
    this.tvMemo = tvMemo;
    this.tvModify = tvModify;
    this.tvMoreMembership = tvMoreMembership;
    this.tvMoreProcdure = tvMoreProcdure;
    this.tvMoreSale = tvMoreSale;
    this.tvMoreTicket = tvMoreTicket;
    this.tvNickname = tvNickname;
    this.tvPetCount = tvPetCount;
    this.tvPetKind = tvPetKind;
    this.tvPetMemo = tvPetMemo;
    this.tvPetName = tvPetName;
    this.tvPetWeight = tvPetWeight;
    this.tvPhonenum = tvPhonenum;
    this.tvPoint = tvPoint;
    this.tvProcAmt = tvProcAmt;
    this.tvProdAmt = tvProdAmt;
    this.tvReservation = tvReservation;
    this.tvSale = tvSale;
    this.tvSaleMembership = tvSaleMembership;
    this.tvSendSms = tvSendSms;
    this.tvTicket = tvTicket;
    this.tvTicketAdd = tvTicketAdd;
    this.tvTitle = tvTitle;
    this.tvWorker = tvWorker;
  }

  /**
   * Returns the same LinearLayout for the life of the binding; no lookup happens here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ActivityCustomerDetailPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityCustomerDetailPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout's own root
    // rather than the parent. A given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_customer_detail_pet, parent, false);
    // Attaching by hand afterwards gives the same placement as letting the inflater attach, while
    // root still points at the layout root that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach above has already happened when bind checks the ids, so a missing view throws
    // after the tree is in the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the ids below. rootView itself is cast to LinearLayout
   * at the end, so a root of another type throws ClassCastException only after every lookup has
   * passed.
   */
  @NonNull
  public static ActivityCustomerDetailPetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failed lookup can name it in the exception.
    int id;
    // The labeled block acts as a forward jump. Each failed lookup breaks out to the exception
    // code below with id still set to the missing view, and success returns from inside, so the
    // code after the block runs only on failure.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if tv_amt were
      // absent, the eleven lookups before it would succeed and id would be left at R.id.tv_amt.
      // The exception would name that id even if later views were missing too.
      id = R.id.iv_black;
      // findChildViewById searches rootView's descendants and returns null when none has the id.
      // Its generic return takes the variable's type, so a view of the wrong class fails here with
      // a ClassCastException instead of returning null.
      ImageView ivBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivBlack == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_send_sms;
      RelativeLayout llSendSms = ViewBindings.findChildViewById(rootView, id);
      if (llSendSms == null) {
        break missingId;
      }

      id = R.id.lv_membership;
      ListView lvMembership = ViewBindings.findChildViewById(rootView, id);
      if (lvMembership == null) {
        break missingId;
      }

      id = R.id.lv_procedure;
      ListView lvProcedure = ViewBindings.findChildViewById(rootView, id);
      if (lvProcedure == null) {
        break missingId;
      }

      id = R.id.lv_sale;
      ListView lvSale = ViewBindings.findChildViewById(rootView, id);
      if (lvSale == null) {
        break missingId;
      }

      id = R.id.lv_ticket;
      ListView lvTicket = ViewBindings.findChildViewById(rootView, id);
      if (lvTicket == null) {
        break missingId;
      }

      // The ScrollView is found among the root's descendants like the others, so it is a child of
      // the root, not the root itself.
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_all_amt;
      TextView tvAllAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAmt == null) {
        break missingId;
      }

      id = R.id.tv_amt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_custno;
      TextView tvCustno = ViewBindings.findChildViewById(rootView, id);
      if (tvCustno == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_membership;
      TextView tvMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvMembership == null) {
        break missingId;
      }

      id = R.id.tv_membership_add;
      TextView tvMembershipAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipAdd == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_more_membership;
      TextView tvMoreMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreMembership == null) {
        break missingId;
      }

      id = R.id.tv_more_procdure;
      TextView tvMoreProcdure = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreProcdure == null) {
        break missingId;
      }

      id = R.id.tv_more_sale;
      TextView tvMoreSale = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSale == null) {
        break missingId;
      }

      id = R.id.tv_more_ticket;
      TextView tvMoreTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTicket == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_pet_count;
      TextView tvPetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPetCount == null) {
        break missingId;
      }

      id = R.id.tv_pet_kind;
      TextView tvPetKind = ViewBindings.findChildViewById(rootView, id);
      if (tvPetKind == null) {
        break missingId;
      }

      id = R.id.tv_pet_memo;
      TextView tvPetMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvPetMemo == null) {
        break missingId;
      }

      id = R.id.tv_pet_name;
      TextView tvPetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPetName == null) {
        break missingId;
      }

      id = R.id.tv_pet_weight;
      TextView tvPetWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPetWeight == null) {
        break missingId;
      }

      id = R.id.tv_phonenum;
      TextView tvPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonenum == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_proc_amt;
      TextView tvProcAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvProcAmt == null) {
        break missingId;
      }

      id = R.id.tv_prod_amt;
      TextView tvProdAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvProdAmt == null) {
        break missingId;
      }

      id = R.id.tv_reservation;
      TextView tvReservation = ViewBindings.findChildViewById(rootView, id);
      if (tvReservation == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_sale_membership;
      TextView tvSaleMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleMembership == null) {
        break missingId;
      }

      id = R.id.tv_send_sms;
      ImageView tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      id = R.id.tv_ticket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      id = R.id.tv_ticket_add;
      TextView tvTicketAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketAdd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last of the 41 lookups; reaching the return below means every one of them
      // found its view.
      id = R.id.tv_worker;
      TextView tvWorker = ViewBindings.findChildViewById(rootView, id);
      if (tvWorker == null) {
        break missingId;
      }

      // Every local here is non-null; the cast of rootView is the only unchecked step left.
      return new ActivityCustomerDetailPetBinding((LinearLayout) rootView, ivBlack, ivLeft,
          ivRight, llBack, llSendSms, lvMembership, lvProcedure, lvSale, lvTicket, scrollview,
          tvAllAmt, tvAmt, tvBirth, tvCustno, tvJob, tvMembership, tvMembershipAdd, tvMemo,
          tvModify, tvMoreMembership, tvMoreProcdure, tvMoreSale, tvMoreTicket, tvNickname,
          tvPetCount, tvPetKind, tvPetMemo, tvPetName, tvPetWeight, tvPhonenum, tvPoint, tvProcAmt,
          tvProdAmt, tvReservation, tvSale, tvSaleMembership, tvSendSms, tvTicket, tvTicketAdd,
          tvTitle, tvWorker);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a fully filled binding or this exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
