/*
 * Tests for the form application that drive its pages through their Swing getters. Before each
 * test, fmeFrame.iniciar() runs and the Params, Proj_1 and CaractProj pages are looked up by tag.
 * Tests then set field text, call extract() on CBData blocks or validar_pg() on pages, and check
 * the flattened message text, the cleared fields, the XML, a printed image and a submission. The
 * submission test starts stubs/Receptor.java as a separate local HTTP server.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Before;
import org.junit.Test;

public class FmeTest {
  Frame_Params params;
  Frame_Proj_1 proj;
  Frame_CaractProj caract;

  @Before
  public void iniciar() throws Exception {
    fmeFrame.iniciar();
    params = (Frame_Params) pagina("Params");
    proj = (Frame_Proj_1) pagina("Proj_1");
    caract = (Frame_CaractProj) pagina("CaractProj");
  }

  /**
   * Pages are fetched by tag from fmeFrame.Paginas, so a tag with no page gives whatever getPage
   * returns for it.
   */
  Pagina_Base pagina(String tag){ return fmeFrame.Paginas.getPage(tag); }
  /**
   * Flattens the page's validation tree with an empty prefix, so "" means no messages; each "%o"
   * becomes "Preenchimento obrigatório", which several tests count.
   */
  String erros(String tag){ return pagina(tag).validar_pg().listar(""); }
  /**
   * The tag must name a page of type Frame_Texto1B_1, or the cast throws ClassCastException.
   */
  void texto(String tag, String s){ ((Frame_Texto1B_1) pagina(tag)).getJTextArea_Txt().setText(s); }
  /**
   * Builds n NUL characters and replaces each with 'x'; used to pass a limit by one, such as 5001
   * against 5000.
   */
  String longo(int n){ return new String(new char[n]).replace('\0', 'x'); }

  /**
   * extract() follows setText so the new sector is taken into CBData.Promotor before Proj_1 is
   * validated.
   */
  void sector(String s){
    ((Frame_Promotor) pagina("Promotor")).getJTextField_Sector().setText(s);
    CBData.Promotor.extract();
  }

  /**
   * Fills the fields that make Proj_1, CaractProj, Texto1B_1 and Criterios validate with no
   * messages. The QInv row uses class "41", which leaves Texto1B_2 not required.
   */
  void preencher(){
    // The <, > and & are there to check escaping in the XML.
    params.getJTextArea_Fundam().setText("Fundamento <a> & b");
    ((Frame_Promotor) pagina("Promotor")).getJTextField_Nome().setText("Câmara");
    CBData.Promotor.extract();
    proj.getJTextField_Designacao().setText("Balcão");
    // Index 1 shows up in the XML as tipo_dom 11.
    proj.getJComboBox_TipologiaDom().setSelectedIndex(1);
    proj.getJCheckBox_Individual().doClick();
    // A whole year inside the 2011-12-31 limit, giving 12.0 months.
    proj.getJTextField_Inicio().setText("2011-01-01");
    proj.getJTextField_Fim().setText("2011-12-31");
    proj.getJCheckBox_Nao().doClick();
    caract.getJTextArea_Diagnostico().setText("D");
    caract.getJTextArea_MemDesc().setText("M");
    texto("Texto1B_1", "Objectivos");
    texto("Criterios", "Critérios");
    CBData.QInv.modelo.addRow(new Object[]{"41", "Equipamento"});
  }

  @Test
  public void arranqueConstroiPaginasEBlocos(){
    // The 8 pages match the "de 8" in the print footer below.
    assertEquals(8, fmeFrame.Paginas.paginas.size());
    assertEquals(9, CBData.Registos.size());
    assertTrue(fmeFrame.jMenuAccoes_Enviar.isEnabled());
    String labels = "";
    // Assumes the first child of the content pane is a JPanel whose children are all JLabels;
    // otherwise the cast throws.
    for(Component c : ((JPanel) params.getContentPane().getComponent(0)).getComponents())
      labels += ((JLabel) c).getText() + "\n";
    // The surrounding newlines make this match a whole label, not part of one.
    assertTrue(labels.contains("\n= Aviso 1/SAMA/2011 =\n"));
    assertEquals("2011", params.getJTextField_AnoCand().getText());
    // This only checks that a Frame_Params can still be built with "reg_especial" set to "1".
    CParseConfig.hconfig.put("reg_especial", "1");
    new Frame_Params();
  }

  @Test
  public void validarParams(){
    // The year comes prefilled with 2011, so only the fundament is reported.
    assertEquals("Enquadramento no Aviso de Abertura > Fundamentação do enquadramento no Aviso de Abertura > Preenchimento obrigatório\n", erros("Params"));
    params.getJTextField_AnoCand().setText("");
    params.getJTextArea_Fundam().setText(longo(5001));
    // (?s) lets .* cross newlines; the year message must come before the length message.
    assertTrue(erros("Params").matches("(?s).*Ano de Referência - Preenchimento obrigatório\n.*abrevie até 5000 caracteres.\n"));
    params.getJTextField_AnoCand().setText("2009");
    params.getJTextArea_Fundam().setText("ok");
    // 2009 is rejected, while 2010 below passes.
    assertTrue(erros("Params").endsWith("> Ano de Candidatura inválido\n"));
    params.getJTextField_AnoCand().setText("2010");
    assertEquals("", erros("Params"));
  }

  @Test
  public void validarDadosProjecto(){
    // The count is the number of pieces minus one. Split drops trailing empty strings, but each
    // message ends in "\n" after the phrase, so the last piece is never empty.
    assertEquals(6, erros("Proj_1").split("Preenchimento obrigatório").length - 1);
    preencher();
    assertEquals("", erros("Proj_1"));
    // With sector 03, tipology indexes 6 and 7 are not allowed, and 2012-01-01 is past the
    // 2011-12-31 limit.
    sector("03");
    proj.getJComboBox_TipologiaDom().setSelectedIndex(6);
    proj.getJComboBox_TipologiaAssoc().setSelectedIndex(7);
    proj.getJTextField_Inicio().setText("2011-06-01");
    proj.getJTextField_Fim().setText("2012-01-01");
    String e = erros("Proj_1");
    assertTrue(e.contains("Tipologia Dominante - não aplicável ao sector seleccionado"));
    assertTrue(e.contains("Tipologia Associada - não aplicável ao sector seleccionado"));
    assertTrue(e.contains("Data de Fim da Operação não pode ser posterior a 2011-12-31"));
    // An end date before the start date, and sector 05, which accepts both tipologies.
    proj.getJTextField_Fim().setText("2011-05-01");
    sector("05");
    e = erros("Proj_1");
    assertFalse(e.contains("sector"));
    assertTrue(e.endsWith("Calendarização > Data de Início não pode ser posterior à Data de Fim da Operação\n"));
  }

  @Test
  public void validarCaracterizacaoETextos(){
    assertEquals(2, erros("CaractProj").split("Preenchimento obrigatório").length - 1);
    assertTrue(erros("Texto1B_1").endsWith("Objectivos do Projecto > Preenchimento obrigatório\n"));
    assertTrue(erros("Criterios").endsWith("Critérios de Selecção > Preenchimento obrigatório\n"));
    // Texto1B_2 is not required until a QInv row with class "5021" exists.
    assertEquals("", erros("Texto1B_2"));
    CBData.QInv.modelo.addRow(new Object[]{"5021", ""});
    assertTrue(erros("Texto1B_2").endsWith("Preenchimento obrigatório\n"));
    preencher();
    texto("Texto1B_2", longo(10001));
    texto("Criterios", longo(10001));
    caract.getJTextArea_MemDesc().setText(longo(10001));
    // The tag is the assertion message, so a failure names the page.
    for(String t : new String[]{"Texto1B_2", "Criterios", "CaractProj"})
      assertTrue(t, erros(t).endsWith("abrevie até 10000 caracteres.\n"));
    assertEquals("", erros("Texto1B_1"));
  }

  @Test
  public void nMesesEValoresInvalidosDesfeitos(){
    CBRegisto_DadosProjecto d = CBData.DadosProjecto;
    // Months are counted including both end days: a whole year gives 12, and February gives 1
    // whether it has 28 or 29 days.
    assertEquals(12.0, d.n_meses("2011-01-01", "2011-12-31"), 1e-9);
    assertEquals(1.0, d.n_meses("2012-02-01", "2012-02-29"), 1e-9);
    assertEquals(1.0, d.n_meses("2011-02-01", "2011-02-28"), 1e-9);
    proj.getJTextField_Inicio().setText("2011-01-01");
    proj.getJTextField_Fim().setText("2011-06-30");
    d.extract();
    assertEquals("6.0", proj.getJTextField_Meses().getText());
    // The impossible date falls back to the last valid end date. The amount "1.500,50" is rejected
    // and emptied.
    proj.getJTextField_Fim().setText("2011-02-30");
    proj.getJTextField_InvTotal().setText("1.500,50");
    d.extract();
    assertEquals("2011-06-30", proj.getJTextField_Fim().getText());
    assertEquals("", proj.getJTextField_InvTotal().getText());
    // An end date before the start date leaves the month count empty.
    proj.getJTextField_Fim().setText("2010-12-31");
    d.extract();
    assertEquals("", proj.getJTextField_Meses().getText());
    // A two-digit year "11" is expanded to 2011.
    params.getJTextField_AnoCand().setText("11");
    CBData.Params.extract();
    assertEquals("2011", params.getJTextField_AnoCand().getText());
  }

  @Test
  public void limparPagina(){
    preencher();
    params.getJTextField_AnoCand().setText("2010");
    // Clearing puts the year back to its 2011 default instead of leaving it empty.
    params.clear_page();
    assertEquals("2011", params.getJTextField_AnoCand().getText());
    assertEquals("", params.getJTextArea_Fundam().getText());
    proj.clear_page();
    assertEquals("", proj.getJTextField_Designacao().getText());
    assertEquals(0, proj.getJComboBox_TipologiaDom().getSelectedIndex());
    assertFalse(proj.getJCheckBox_Individual().isSelected() || proj.getJCheckBox_Nao().isSelected());
    // Clearing Proj_1 also empties the "operacao" value in the DadosProjecto block.
    assertEquals("", CBData.DadosProjecto.getByName("operacao").v);
    pagina("QInv").clear_page();
    assertEquals(0, CBData.QInv.dados.size());
    // Clearing other pages leaves CaractProj as it was.
    assertEquals("D", caract.getJTextArea_Diagnostico().getText());
  }

  @Test
  public void xmlDoFormulario(){
    preencher();
    String x = CBData.xml();
    assertTrue(x.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<fme>\n<Parametros>\n<ano_cand>2011</ano_cand>\n"));
    assertTrue(x.contains("<fundamento>Fundamento &lt;a&gt; &amp; b</fundamento>"));
    assertTrue(x.contains("<tipo_dom>11</tipo_dom>\n<tipo_dom_d>Qualificação do atendimento dos serviços públicos</tipo_dom_d>\n<operacao>1</operacao>"));
    assertTrue(x.contains("<n_meses>12.0</n_meses>"));
    assertTrue(x.contains("<QInv>\n<linha>\n<classe>41</classe>\n<descricao>Equipamento</descricao>\n</linha>\n</QInv>"));
    assertTrue(x.endsWith("<Criterios>\n<texto>Critérios</texto>\n</Criterios>\n</fme>\n"));
  }

  @Test
  public void imprimirParams(){
    String caption = fmeFrame.Paginas.getCaption("Params");
    // The handler is stored in params.print_handler and set up fully before params.print is
    // called.
    CHPrint h = params.print_handler = new CHPrint(params);
    h.start();
    h.scaleToWidth(672);
    h.margem_y = 50;
    h.header = _lib.get_titulo(caption);
    h.footer_medida = fmeFrame.title;
    h.footer_pag = _lib.get_pagina(caption);
    h.footer_promotor = "Câmara";
    assertEquals("Página 1 de 8", h.footer_pag);
    PageFormat pf = new PageFormat();
    // The image is painted over first, so dark pixels found later can only come from print.
    BufferedImage img = new BufferedImage(612, 792, BufferedImage.TYPE_BYTE_GRAY);
    img.getGraphics().fillRect(0, 0, 612, 792);
    assertEquals(Printable.PAGE_EXISTS, params.print(img.getGraphics(), pf, 0));
    assertTrue(escuro(img, 72, 80, 90));     // cabecalho
    assertTrue(escuro(img, 170, 320, 335));  // campo Ano de Referencia
    assertTrue(escuro(img, 72, 710, 720));   // rodape: medida
    assertTrue(escuro(img, 280, 710, 720));  // pagina
    assertTrue(escuro(img, 520, 710, 720));  // promotor
    // Asking for page 2 gives NO_SUCH_PAGE.
    assertEquals(Printable.NO_SUCH_PAGE, params.print(img.getGraphics(), pf, 2));
  }

  /**
   * Scans a strip 20 pixels wide, x0 to x0+19, over rows y0 to y1-1. A pixel is dark when its low
   * byte, which is its grey level in this grey image, is below 128.
   */
  boolean escuro(BufferedImage img, int x0, int y0, int y1){
    for(int x=x0;x<x0+20;x++)
      for(int y=y0;y<y1;y++)
	if((img.getRGB(x, y) & 0xff) < 128) return true;
    return false;
  }

  @Test
  public void enviarAoServidorDeRecepcao() throws Exception {
    // Binding port 0 and closing the socket gets a free port for the receiver to bind.
    File pasta = Files.createTempDirectory("recepcao").toFile();
    int porta;
    try(ServerSocket s = new ServerSocket(0)){ porta = s.getLocalPort(); }
    // Runs Receptor.java as a single-file source program, with a path relative to the working
    // directory.
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/Receptor.java", "" + porta, pasta.getPath()).inheritIO().start();
    try{
      // Retries the connection every 100 ms, and after about 100 failures rethrows the last error.
      for(int i=0;;i++)
	try(Socket s = new Socket("localhost", porta)){ break; }
	catch(Exception e){ if(i>100) throw e; Thread.sleep(100); }
      CParseConfig.hconfig.put("url_envio", "http://localhost:" + porta + "/");
      // An incomplete form is not sent, so the folder stays empty.
      assertTrue(fmeFrame.enviar().contains("Preenchimento obrigatório"));
      assertEquals(0, pasta.list().length);
      preencher();
      // The receiver names the first body 1, which is the number it answers with.
      assertEquals("Candidatura enviada. N.º de recepção: 1", fmeFrame.enviar());
      // The stored body must equal the form XML exactly once decoded as UTF-8.
      assertEquals(CBData.xml(), new String(Files.readAllBytes(new File(pasta, "1.xml").toPath()), "UTF-8"));
    }finally{ p.destroy(); p.waitFor(); }
    // Once the receiver is stopped, enviar returns the connection error instead of throwing.
    assertTrue(fmeFrame.enviar().startsWith("Não foi possível contactar o servidor de recepção"));
  }
}
