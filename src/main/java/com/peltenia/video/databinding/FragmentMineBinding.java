package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.hjq.shape.view.ShapeTextView;
import com.peltenia.video.ui.widget.CustomMarqueeView;
import com.yhtl.video.cgnr.R;

/**
 * Binds fragment_mine.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeTextView b;

  @NonNull
  public final CheckBox c;

  @NonNull
  public final CheckBox d;

  @NonNull
  public final LinearLayout e;

  @NonNull
  public final CustomMarqueeView f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final ImageView h;

  @NonNull
  public final ImageView i;

  @NonNull
  public final ImageView j;

  @NonNull
  public final ShapeTextView k;

  @NonNull
  public final ImageView l;

  @NonNull
  public final ProgressBar m;

  @NonNull
  public final ProgressBar n;

  @NonNull
  public final RecyclerView o;

  @NonNull
  public final RelativeLayout p;

  @NonNull
  public final RelativeLayout q;

  @NonNull
  public final NestedScrollView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView w;

  @NonNull
  public final View x;

  @NonNull
  public final TextView y;

  @NonNull
  public final TextView z;

  @NonNull
  public final TextView A;

  @NonNull
  public final TextView B;

  @NonNull
  public final TextView C;

  @NonNull
  public final TextView D;

  @NonNull
  public final TextView E;

  @NonNull
  public final TextView F;

  @NonNull
  public final TextView G;

  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull ShapeTextView b, @NonNull CheckBox c, @NonNull CheckBox d, @NonNull LinearLayout e, @NonNull CustomMarqueeView f, @NonNull ImageView g, @NonNull ImageView h, @NonNull ImageView i, @NonNull ImageView j, @NonNull ShapeTextView k, @NonNull ImageView l, @NonNull ProgressBar m, @NonNull ProgressBar n, @NonNull RecyclerView o, @NonNull RelativeLayout p, @NonNull RelativeLayout q, @NonNull NestedScrollView r, @NonNull TextView s, @NonNull TextView t, @NonNull TextView u, @NonNull TextView v, @NonNull TextView w, @NonNull View x, @NonNull TextView y, @NonNull TextView z, @NonNull TextView A, @NonNull TextView B, @NonNull TextView C, @NonNull TextView D, @NonNull TextView E, @NonNull TextView F, @NonNull TextView G) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
    this.A = A;
    this.B = B;
    this.C = C;
    this.D = D;
    this.E = E;
    this.F = F;
    this.G = G;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stv_lottery;
      ShapeTextView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.cb_alipay;
      CheckBox c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.cb_wechat;
      CheckBox d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      id = R.id.ll_withdraw_content;
      LinearLayout e = rootView.findViewById(id);
      if (e == null) {
        break missingId;
      }

      id = R.id.custom_marquee_view;
      CustomMarqueeView f = rootView.findViewById(id);
      if (f == null) {
        break missingId;
      }

      id = R.id.img_banner;
      ImageView g = rootView.findViewById(id);
      if (g == null) {
        break missingId;
      }

      id = R.id.img_progress_bg;
      ImageView h = rootView.findViewById(id);
      if (h == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView i = rootView.findViewById(id);
      if (i == null) {
        break missingId;
      }

      id = R.id.img_user_head;
      ImageView j = rootView.findViewById(id);
      if (j == null) {
        break missingId;
      }

      id = R.id.stv_withdraw;
      ShapeTextView k = rootView.findViewById(id);
      if (k == null) {
        break missingId;
      }

      id = R.id.iv_progress_gift;
      ImageView l = rootView.findViewById(id);
      if (l == null) {
        break missingId;
      }

      id = R.id.pb_withdraw;
      ProgressBar m = rootView.findViewById(id);
      if (m == null) {
        break missingId;
      }

      id = R.id.pb_yuanbao;
      ProgressBar n = rootView.findViewById(id);
      if (n == null) {
        break missingId;
      }

      id = R.id.recycler_view_withdraw;
      RecyclerView o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.rl_type_alipay;
      RelativeLayout p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.rl_type_wechat;
      RelativeLayout q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.tv_click_login;
      TextView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.tv_condition_current;
      TextView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_title;
      TextView w = rootView.findViewById(id);
      if (w == null) {
        break missingId;
      }

      id = R.id.view_progress_bg;
      View x = rootView.findViewById(id);
      if (x == null) {
        break missingId;
      }

      id = R.id.tv_yuanbao_tips;
      TextView y = rootView.findViewById(id);
      if (y == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_explain;
      TextView z = rootView.findViewById(id);
      if (z == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView A = rootView.findViewById(id);
      if (A == null) {
        break missingId;
      }

      id = R.id.tv_yuanbao_num;
      TextView B = rootView.findViewById(id);
      if (B == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      TextView C = rootView.findViewById(id);
      if (C == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView D = rootView.findViewById(id);
      if (D == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView E = rootView.findViewById(id);
      if (E == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_explain_title;
      TextView F = rootView.findViewById(id);
      if (F == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_record;
      TextView G = rootView.findViewById(id);
      if (G == null) {
        break missingId;
      }

      return new FragmentMineBinding((FrameLayout) rootView, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, A, B, C, D, E, F, G);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
