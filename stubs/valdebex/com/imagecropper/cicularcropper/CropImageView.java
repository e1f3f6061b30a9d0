// Stand-in for the image cropper's valdebex.com.imagecropper.cicularcropper.CropImageView (a renamed ArthurHub Android-Image-Cropper,
// not served): only the Guidelines and CropShape options the app passes to the crop screen.
package valdebex.com.imagecropper.cicularcropper;

public class CropImageView {
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }

    public enum CropShape {
        RECTANGLE,
        OVAL
    }
}
