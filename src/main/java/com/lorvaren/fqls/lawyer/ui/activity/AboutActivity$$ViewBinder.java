/*
 * Binds AboutActivity's title and version text views and sends clicks on the back and privacy
 * views to the activity's onClick. It returns an unbinder that later clears those fields and
 * removes the listeners. The activity fields hold views only between bind and unbind, and each
 * binding can be unbound once.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		AboutViewUnbinder<T> unbinder = createUnbinder(target);
		target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
		target.tvVersion = finder.castView(finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'");
		// The back view has no field on the activity, so the unbinder keeps it to remove its click
		// listener later.
		unbinder.backView = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
		// DebouncingOnClickListener filters out repeated clicks that arrive in quick succession
		// before they reach target.onClick.
		unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		unbinder.privacyView = finder.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
		unbinder.privacyView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		return unbinder;
	}

	protected AboutViewUnbinder<T> createUnbinder(T target) {
		return new AboutViewUnbinder(target);
	}

	protected static class AboutViewUnbinder<T extends AboutActivity> implements Unbinder {
		private T target;

		View backView;

		View privacyView;

		protected AboutViewUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// After the first unbind the target is null, so a second call throws instead of
			// clearing twice.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbindViews(target);

			this.target = null;
		}

		protected void unbindViews(T target) {
			target.tvTitle = null;
			target.tvVersion = null;
			backView.setOnClickListener(null);
			privacyView.setOnClickListener(null);
		}
	}
}
