/*
 * Binds BrowseActvity's web view, offline placeholder, title and share icon, and sends clicks on
 * the placeholder, share icon and back icon to the activity's onClick. The unbinder nulls the four
 * fields and removes the three listeners. The activity may touch these fields only while the
 * binding is active.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

public class BrowseActvity$$ViewBinder<T extends BrowseActvity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		BrowseViewUnbinder<T> unbinder = createUnbinder(target);
		target.mWebview = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'mWebview'"), R.id.webview, "field 'mWebview'");
		// The placeholder is both a field and a click target, so it is found once and the same
		// view is cast into the field and given the listener.
		unbinder.webLayoutView = finder.findRequiredView(source, R.id.ll_nonetwork, "field 'llNoNetWork' and method 'onClick'");
		target.llNoNetWork = finder.castView(unbinder.webLayoutView, R.id.ll_nonetwork, "field 'llNoNetWork'");
		unbinder.webLayoutView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
		// The share icon is bound the same way, as a field the activity hides and shows and as a
		// click source.
		unbinder.shareView = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
		target.ivShare = finder.castView(unbinder.shareView, R.id.iv_share, "field 'ivShare'");
		unbinder.shareView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		// The back icon needs no field, so it is only found and given a listener.
		unbinder.backView = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
		unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		return unbinder;
	}

	protected BrowseViewUnbinder<T> createUnbinder(T target) {
		return new BrowseViewUnbinder(target);
	}

	protected static class BrowseViewUnbinder<T extends BrowseActvity> implements Unbinder {
		private T target;

		View webLayoutView;

		View shareView;

		View backView;

		protected BrowseViewUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A second unbind finds target null and throws.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbindViews(target);

			this.target = null;
		}

		/**
		 * Clears in the order the views were bound: listeners are removed from the stored views
		 * and the fields on the activity are nulled.
		 */
		protected void unbindViews(T target) {
			target.mWebview = null;
			webLayoutView.setOnClickListener(null);
			target.llNoNetWork = null;
			target.tvTitle = null;
			shareView.setOnClickListener(null);
			target.ivShare = null;
			backView.setOnClickListener(null);
		}
	}
}
