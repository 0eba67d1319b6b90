/*
 * Shows a bottom popup with camera, album and cancel buttons from the comm_dialog_take_photo
 * layout. The two optional callbacks are stored at construction and the three buttons are looked
 * up lazily. onCreate wires each click: camera and album run their callback, if any, and then
 * dismiss, while cancel only dismisses.
 */
package com.zt.commonlib.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import com.lxj.xpopup.core.BottomPopupView;
import com.zt.commonlib.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

public final class CommDialogTakePhoto extends BottomPopupView {
	/**
	 * Either callback may be null; a null one makes its button just close the popup.
	 */
	@Nullable
	public final Function0<Unit> cameraCallback;
	@Nullable
	public final Function0<Unit> albumCallback;
	/**
	 * The id lookups run on first access, which is in onCreate after super.onCreate, so the views
	 * are searched only then.
	 */
	@NotNull
	public final Lazy btnCamera;
	@NotNull
	public final Lazy btnAlbum;
	@NotNull
	public final Lazy btnCancel;

	public CommDialogTakePhoto(@NotNull Context context, @Nullable Function0<Unit> camera, @Nullable Function0<Unit> album) {
		super(context);
		this.cameraCallback = camera;
		this.albumCallback = album;
		CommDialogTakePhoto dialog = this;
		Lazy delegate = LazyKt.lazy(() -> {
			return btnCamera_delegate$lambda$0(dialog);
		});
		this.btnCamera = delegate;
		delegate = LazyKt.lazy(() -> {
			return btnAlbum_delegate$lambda$1(dialog);
		});
		this.btnAlbum = delegate;
		delegate = LazyKt.lazy(() -> {
			return btnCancel_delegate$lambda$2(dialog);
		});
		this.btnCancel = delegate;
	}

	// Bit 2 of the mask leaves the camera callback out, bit 4 the album callback
	public CommDialogTakePhoto(Context context, Function0 camera, Function0 album, int mask, DefaultConstructorMarker marker) {
		this(context, (mask & 2) != 0 ? null : camera, (mask & 4) != 0 ? null : album);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Each handler runs its callback before dismiss, so the callback starts while the popup is
		// still showing.
		this.getBtnCamera().setOnClickListener((v) -> {
			onCreate$lambda$3(this, v);
		});
		this.getBtnAlbum().setOnClickListener((v) -> {
			onCreate$lambda$4(this, v);
		});
		this.getBtnCancel().setOnClickListener((v) -> {
			onCreate$lambda$5(this, v);
		});
	}

	@Nullable
	public final Function0<Unit> getAlbum() {
		return this.albumCallback;
	}

	@Nullable
	public final Function0<Unit> getCamera() {
		return this.cameraCallback;
	}

	@Override
	public int getImplLayoutId() {
		return R.layout.comm_dialog_take_photo;
	}

	private final TextView getBtnCamera() {
		return (TextView)this.btnCamera.getValue();
	}

	private final TextView getBtnAlbum() {
		return (TextView)this.btnAlbum.getValue();
	}

	private final TextView getBtnCancel() {
		return (TextView)this.btnCancel.getValue();
	}

	public static final TextView btnCamera_delegate$lambda$0(CommDialogTakePhoto dialog) {
		// Cast to TextView; the id must name a TextView in the layout or the cast fails.
		return (TextView)dialog.findViewById(R.id.item_popupwindows_camera);
	}

	public static final TextView btnAlbum_delegate$lambda$1(CommDialogTakePhoto dialog) {
		return (TextView)dialog.findViewById(R.id.item_popupwindows_photo);
	}

	public static final TextView btnCancel_delegate$lambda$2(CommDialogTakePhoto dialog) {
		return (TextView)dialog.findViewById(R.id.item_popupwindows_cancel);
	}

	public static final void onCreate$lambda$3(CommDialogTakePhoto dialog, View it) {
		Function0<Unit> camera = dialog.cameraCallback;
		if (camera != null) {
			camera.invoke();
		}

		// Dismisses whether or not a callback was given.
		dialog.dismiss();
	}

	public static final void onCreate$lambda$4(CommDialogTakePhoto dialog, View it) {
		Function0<Unit> album = dialog.albumCallback;
		if (album != null) {
			album.invoke();
		}

		dialog.dismiss();
	}

	public static final void onCreate$lambda$5(CommDialogTakePhoto dialog, View it) {
		dialog.dismiss();
	}
}
