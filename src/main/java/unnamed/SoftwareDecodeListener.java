package unnamed;

import android.graphics.ImageDecoder;

/** Decodes into a software bitmap, so its pixels can be read and re-encoded. */
public final class SoftwareDecodeListener implements ImageDecoder.OnHeaderDecodedListener {
    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
