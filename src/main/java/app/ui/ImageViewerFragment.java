/*
 * Shows an image loaded with Glide from the "link" argument and lets the user save it as a JPEG in
 * a "Local News" folder on external storage. L inflates the layout, loads the image with
 * jt_placeholder given to both option calls, and wires the download button. saveImage reloads the
 * same URL as a bitmap and writes it to a file when the bitmap arrives. requestStoragePermission
 * asks for write access only while it is missing.
 */
package app.ui;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import c.b.a.Glide;
import c.b.a.RequestBuilder;
import c.b.a.i;
import c.b.a.m.w.c.j;
import c.b.a.m.w.c.l;
import c.b.a.q.RequestOptions;

import com.dalvevio.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageViewerFragment extends Fragment {

    public View rootView;
    public String imageUrl;
    public ImageView imageView;
    public LinearLayout downloadLayout;
    public ImageButton downloadButton;

    @Override
    public View L(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_image_viewer, container, false);
        imageView = rootView.findViewById(R.id.fragment_zoomImg);
        downloadLayout = rootView.findViewById(R.id.downloadLL);
        downloadButton = rootView.findViewById(R.id.downloadIMG);

        // Without an argument bundle, imageUrl stays null and is handed to the loads as it is.
        Bundle arguments = this.g_2;
        if (arguments != null) {
            imageUrl = arguments.getString("link");
        }

        RequestOptions options = new RequestOptions().b()
                .k(R.mipmap.jt_placeholder).g(R.mipmap.jt_placeholder);

        RequestBuilder<Drawable> request = Glide.f(this)
                .j(imageUrl)
                .a(options);
        RequestBuilder<Drawable> img = request.r(l.b, new j());
        // mark the fit-centre transform as scale-only
        img.z = true;

        img.x(imageView);

        imageView.setOnClickListener((View v) -> {
        });

        // The permission check runs on every tap but only asks when the permission is not yet
        // granted. The image is saved only once it is granted: a tap that asks saves nothing.
        downloadButton.setOnClickListener((View v) -> {
            requestStoragePermission();
            if (b.i.f.a_2.a(k(), WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED) {
                saveImage(imageUrl);
            }
        });
        return rootView;
    }

    public void saveImage(final String url){
        // This is a second load of the URL, separate from the one shown on screen, and it delivers
        // a Bitmap instead of a Drawable.
        i requestManager = Glide.f(this);
        // load the url as a bitmap
        RequestBuilder request = new RequestBuilder(requestManager.b_4, requestManager, Bitmap.class, requestManager.c_4).a(i.m);
        request.G = url;
        request.J = true;
        request.w(new c.b.a.q.h.c_2() {
                    @Override
                    public void b(Object resource, c.b.a.q.i.b_2 transition) {
                        Bitmap bitmap = (Bitmap) resource;
                        try {
                            // The folder is created on demand and the result of mkdirs is not
                            // checked. If the folder is still missing, opening the stream throws a
                            // FileNotFoundException, an IOException, and the user sees "Saving
                            // Failed".
                            File file= new File(Environment.getExternalStorageDirectory()+"/Local News");
                            if(!file.exists()) {
                                file.mkdirs();
                            }
                            // Files are named by the current time in milliseconds plus ".jpg", so
                            // two saves get the same name only within the same millisecond.
                            String fileName=System.currentTimeMillis()+".jpg";
                            String path = file.getAbsolutePath()+File.separator+fileName;
                            // try-with-resources closes the stream even when compress or flush
                            // throws, and the IOException then reaches the catch below.
                            try (FileOutputStream out = new FileOutputStream(path)) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG,100,out);
                                //100 is highquality
                                out.flush();
                            }
                            // The success toast comes only after the stream has been closed
                            // without error.
                            Toast.makeText(ImageViewerFragment.this.k(),"Image Saved",Toast.LENGTH_LONG).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(ImageViewerFragment.this.k(),"Saving Failed",Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void f(Drawable placeholder) {
                    }
                }, null, request, c.b.a.s.e_2.a);
    }

    @Override
    public void I(Bundle savedInstanceState) {
        super.I(savedInstanceState);
    }

    public void requestStoragePermission() {
        // The check runs again on each call, so once access is granted, later taps skip the
        // request.
        int permission = b.i.f.a_2.a(k(), WRITE_EXTERNAL_STORAGE);
        if (permission != PERMISSION_GRANTED) {
            String[] permissions = {
                    WRITE_EXTERNAL_STORAGE,
            };
            // Request code 1 tags this permission request for whatever result handler matches on
            // it.
            b.i.e.a_2.k(g(), permissions, 1);
        }
    }
}
