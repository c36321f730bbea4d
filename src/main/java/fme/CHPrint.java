/*
 * Prints one page component: print_page opens the print dialog, and the page's print callback
 * calls print here for each sheet, which draws the header and footers and then one scaled vertical
 * slice of the page. start should run first so the component tree is laid out, and largura must be
 * set, as the scale divides by it.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JOptionPane;

//
// Impressao de uma pagina: cabecalho, pagina escalada a largura da folha, rodape
//
class CHPrint {
  Component page;
  int largura, margem_y;
  String header = "", footer_medida = "", footer_pag = "", footer_promotor = "";

  CHPrint(Component _page){ page = _page; }

  void start(){ layout(page); }

  /**
   * Recurses depth first so nested containers are laid out too.
   */
  static void layout(Component c){
    c.doLayout();
    if(c instanceof Container) for(Component k : ((Container) c).getComponents()) layout(k);
  }

  void scaleToWidth(int w){ largura = w; }

  void print_page(){
    PrinterJob job = PrinterJob.getPrinterJob();
    job.setPrintable((Printable) page);
    if(job.printDialog())
      try{ job.print(); }
      catch(PrinterException e){ JOptionPane.showMessageDialog(null, "Não foi possível imprimir: " + e); }
  }

  int print(Graphics g, PageFormat pf, int pageIndex){
    // E.g. largura 672 on a 468-point-wide area gives a scale of about 0.70; altura is how much
    // page height one sheet holds, about 816 for a 648-high area with margem_y 50.
    double escala = pf.getImageableWidth() / largura;
    double altura = (pf.getImageableHeight() - margem_y - 30) / escala;
    // Sheets stop once a sheet's starting offset reaches the page height.
    if(pageIndex * altura >= page.getSize().height) return Printable.NO_SUCH_PAGE;
    Graphics2D g2 = (Graphics2D) g.create();
    g2.translate(pf.getImageableX(), pf.getImageableY());
    g2.setColor(Color.BLACK);
    g2.setFont(new Font("Dialog", Font.BOLD, 11));
    g2.drawString(header, 0, 20);
    g2.setFont(new Font("Dialog", Font.PLAIN, 8));
    // Footers sit 5 points above the bottom, inside the 30 points kept below the content.
    int y = (int) pf.getImageableHeight() - 5, w = (int) pf.getImageableWidth();
    g2.drawString(footer_medida, 0, y);
    g2.drawString(footer_pag, w/2 - 20, y);
    g2.drawString(footer_promotor, w - g2.getFontMetrics().stringWidth(footer_promotor), y);
    g2.translate(0, margem_y);
    g2.scale(escala, escala);
    g2.clipRect(0, 0, largura, (int) altura);
    g2.translate(0, -pageIndex * altura);
    page.printAll(g2);
    g2.dispose();
    return Printable.PAGE_EXISTS;
  }
}
