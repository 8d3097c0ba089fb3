/*
 * Supplies a PDF to PdfiumCore from a local file: createDocument opens the file read-only as a
 * ParcelFileDescriptor and hands it, with the optional password, to PdfiumCore.newDocument.
 */
package app.pdf3;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.github.barteksc.pdfviewer.source.DocumentSource;

import java.io.File;
import java.io.IOException;

public class FilePdfSource implements DocumentSource {
    private File file;

    public FilePdfSource(File f) {
        this.file = f;
    }

    @Override
    public PdfDocument createDocument(Context ctx, PdfiumCore core, String password) throws IOException {
        // Throws FileNotFoundException, an IOException, when the file cannot be opened.
        ParcelFileDescriptor pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        return core.newDocument(pfd, password);
    }
}
