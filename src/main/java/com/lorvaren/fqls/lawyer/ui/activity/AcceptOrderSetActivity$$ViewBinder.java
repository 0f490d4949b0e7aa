/*
 * Binds AcceptOrderSetActivity's title and accepted-city text views and sends clicks on the back,
 * address-setting and time-setting rows to the activity's single onClick. The returned unbinder
 * clears the two fields and removes all three listeners. Each bind is paired with one unbind, and
 * a second unbind throws.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

public class AcceptOrderSetActivity$$ViewBinder<T extends AcceptOrderSetActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		AcceptOrderSetViewUnbinder<T> unbinder = createUnbinder(target);
		target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
		target.tvAcceptCity = finder.castView(finder.findRequiredView(source, R.id.tv_accept_city, "field 'tvAcceptCity'"), R.id.tv_accept_city, "field 'tvAcceptCity'");
		// The three clickable views are not fields on the activity, so they are kept on the
		// unbinder, which later detaches their listeners.
		unbinder.backView = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
		// The anonymous listeners capture target, so each click calls target.onClick with the
		// clicked view, and the activity tells the views apart by id.
		unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		// If the layout lacks this id, findRequiredView fails during bind, and the message names
		// the onClick method that needed it.
		unbinder.addressView = finder.findRequiredView(source, R.id.rl_to_set_address, "method 'onClick'");
		unbinder.addressView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		unbinder.timeView = finder.findRequiredView(source, R.id.rl_to_set_time, "method 'onClick'");
		unbinder.timeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		return unbinder;
	}

	protected AcceptOrderSetViewUnbinder<T> createUnbinder(T target) {
		return new AcceptOrderSetViewUnbinder(target);
	}

	protected static class AcceptOrderSetViewUnbinder<T extends AcceptOrderSetActivity> implements Unbinder {
		private T target;

		View backView;

		View addressView;

		View timeView;

		protected AcceptOrderSetViewUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// The target is nulled once unbinding finishes, so this check rejects a repeated
			// unbind.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbindViews(target);

			this.target = null;
		}

		/**
		 * Removing the listeners stops the stored views from calling back into the activity after
		 * unbind.
		 */
		protected void unbindViews(T target) {
			target.tvTitle = null;
			target.tvAcceptCity = null;
			backView.setOnClickListener(null);
			addressView.setOnClickListener(null);
			timeView.setOnClickListener(null);
		}
	}
}
