package barcode.maxicode;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Map;

import o00OOooO.BarcodeFormat;
import o00OOooO.BinaryBitmap;
import o00OOooO.DecodeHintType;
import o00OOooO.Reader;
import o00OOooO.Result;
import o00OOooO.ResultMetadataType;
import o00OOooO.ResultPoint;

import o00Oo.Decoder;

import o00Oo0O0.BitMatrix;
import o00Oo0O0.DecoderResult;

/**
 * This implementation can detect and decode Maxicodes in an image.
 */
public final class MaxicodeReader implements Reader {

    /**
     * The symbol is sampled as 30 columns by 33 rows of modules.
     */
    private static final int MATRIX_WIDTH = 30;
    private static final int MATRIX_HEIGHT = 33;
    private static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

    private final Decoder decoder;

    public MaxicodeReader() {
        this.decoder = new Decoder();
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        // Only a pure image works: one unrotated, unskewed code with a white border. Other images
        // are sampled at the wrong spots.
        BitMatrix bits = extractMatrix(image.getBlackMatrix());

        DecoderResult decoderResult = decoder.decode(bits, hints);

        // No result points are reported for this code.
        Result result = new Result(decoderResult.getText(),
                decoderResult.getRawBytes(),
                EMPTY_POINTS,
                BarcodeFormat.MAXICODE);
        String ecLevel = decoderResult.getECLevel();
        // The error correction level is attached only when the decoder supplies one.
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public void reset() {
        // do nothing
    }

    /**
     * This method detects a code in a "pure" image -- that is, pure monochrome image
     * which contains only an unrotated, unskewed, image of a code, with some white border
     * around it. This is a specialized method that works exceptionally fast in this special
     * case.
     */
    private static BitMatrix extractMatrix(BitMatrix image) throws NotFoundException {
        int[] enclosingRectangle = image.getEnclosingRectangle();
        // The image has no black pixel, so there is nothing to sample.
        if (enclosingRectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];

        BitMatrix matrix = new BitMatrix(MATRIX_WIDTH, MATRIX_HEIGHT);
        for (int y = 0; y < MATRIX_HEIGHT; y++) {
            // Takes the centre of each row band. For height 330, row 0 reads (0+165)/33 = 5 and
            // row 1 reads (330+165)/33 = 15.
            int iy = top + (y * height + height / 2) / MATRIX_HEIGHT;
            // Odd rows sit half a module right. For width 300, column 0 reads left+150/30 = left+5
            // on even rows and left+300/30 = left+10 on odd rows.
            for (int x = 0; x < MATRIX_WIDTH; x++) {
                // odd rows are shifted by half a module
                int ix = left + (x * width + width / 2 + (y & 0x01) * width / 2) / MATRIX_WIDTH;
                if (image.get(ix, iy)) {
                    matrix.set(x, y);
                }
            }
        }
        return matrix;
    }

}
