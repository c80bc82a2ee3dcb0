// Stands in for the backend's documents: writes a PDF (1.4) whose pages each show one line of text.
package uno.intersoft.parkplaza.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** A small PDF: catalog, page tree, one page and content stream a page, Helvetica, cross-reference table. */
final class PdfDocument {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final List<Integer> offsets = new ArrayList<>();

    private PdfDocument() {
    }

    static byte[] of(List<String> pages) {
        PdfDocument pdf = new PdfDocument();
        pdf.write("%PDF-1.4\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) kids.append(4 + 2 * i).append(" 0 R ");
        pdf.object("<< /Type /Catalog /Pages 2 0 R >>");
        pdf.object("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        pdf.object("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages.size(); i++) {
            String text = "BT /F1 18 Tf 72 720 Td (" + pages.get(i).replaceAll("([()\\\\])", "\\\\$1") + ") Tj ET";
            pdf.object("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 3 0 R >> >>"
                    + " /Contents " + (5 + 2 * i) + " 0 R >>");
            pdf.object("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        int xref = pdf.out.size();
        pdf.write("xref\n0 " + (pdf.offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : pdf.offsets) pdf.write(String.format("%010d 00000 n \n", offset));
        pdf.write("trailer\n<< /Size " + (pdf.offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        return pdf.out.toByteArray();
    }

    private void object(String body) {
        offsets.add(out.size());
        write(offsets.size() + " 0 obj\n" + body + "\nendobj\n");
    }

    private void write(String text) {
        out.writeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
    }
}
