/*
 * Main window and entry point: iniciar loads the configuration, builds the pages and then the data
 * blocks that bind to them, and the constructor sets up the menus and a page list that shows the
 * selected page on the right. actual holds the selected page's tag, which print, validate-page and
 * clear act on. Saving writes the blocks' XML to a chosen file, and sending validates every page
 * first and posts the XML only when no message remains.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

//
// Janela principal: lista de paginas a esquerda, pagina escolhida a direita
//
public class fmeFrame extends JFrame {

	private static final long serialVersionUID = 1L;

	static CPaginas Paginas;
	static String title = "";
	/**
	 * Tag of the page on show; starts at the first page.
	 */
	static String actual = "Params";
	/**
	 * Save target; null until the first save picks one.
	 */
	static File ficheiro = null;

	static JMenuItem jMenuFile_Save = item("Guardar");
	static JMenuItem jMenuFile_SaveAs = item("Guardar como");
	static JMenuItem jMenuFile_Imprimir = item("Imprimir");
	static JMenuItem jMenuAccoes_ValidarPagina = item("Validar Página");
	static JMenuItem jMenuAccoes_Validar = item("Validar");
	static JMenuItem jMenuAccoes_Limpar = item("Limpar Página");
	static JMenuItem jMenuAccoes_Enviar = item("Enviar");

	static Font letra = new Font("Dialog", Font.PLAIN, 11);
	static Font letra_bold = new Font("Dialog", Font.BOLD, 11);
	static Font letra_titulo = new Font("Dialog", Font.BOLD, 14);
	static Font letra_titulo1 = new Font("Dialog", Font.BOLD, 13);
	static Font letra_titulo2 = new Font("Dialog", Font.PLAIN, 12);
	static Font letra_titulo3 = new Font("Dialog", Font.BOLD, 12);

	/**
	 * Logos are loaded from resources beside the class when it is first used.
	 */
	static ImageIcon logoPagina = new ImageIcon(fmeFrame.class.getResource("logoPagina.png"));
	static ImageIcon logoUE = new ImageIcon(fmeFrame.class.getResource("logoUE.png"));
	static ImageIcon logoPOFC = new ImageIcon(fmeFrame.class.getResource("logoPOFC.png"));

	static JMenuItem item(String nome) {
		JMenuItem i = new JMenuItem(nome);
		// Each menu item is created disabled.
		i.setEnabled(false);
		return i;
	}

	// Configuracao, paginas e blocos de dados
	static void iniciar() throws IOException {
		CParseConfig.parse();
		title = (String) CParseConfig.hconfig.get("titulo");
		Paginas = new CPaginas();
		// Pages must exist before CBData.criar, whose blocks look them up by tag.
		Paginas.criar();
		CBData.criar();
		CBData.Params.init();
	}

	public static void main(String[] args) throws IOException {
		iniciar();
		new fmeFrame().setVisible(true);
	}

	fmeFrame() {
		super(title);
		// This local ficheiro is the menu; inside the constructor it hides the static save file.
		JMenu ficheiro = new JMenu("Ficheiro");
		ficheiro.add(jMenuFile_Save);
		ficheiro.add(jMenuFile_SaveAs);
		ficheiro.add(jMenuFile_Imprimir);
		JMenu accoes = new JMenu("Acções");
		accoes.add(jMenuAccoes_ValidarPagina);
		accoes.add(jMenuAccoes_Validar);
		accoes.add(jMenuAccoes_Limpar);
		accoes.add(jMenuAccoes_Enviar);
		JMenuBar barra = new JMenuBar();
		barra.add(ficheiro);
		barra.add(accoes);
		setJMenuBar(barra);

		jMenuFile_Save.addActionListener(e -> guardar(false));
		jMenuFile_SaveAs.addActionListener(e -> guardar(true));
		jMenuFile_Imprimir.addActionListener(e -> pagina().print_page());
		jMenuAccoes_ValidarPagina.addActionListener(e -> mensagem(listar(pagina().validar_pg())));
		jMenuAccoes_Validar.addActionListener(e -> mensagem(listar(validar())));
		jMenuAccoes_Limpar.addActionListener(e -> {
			if (JOptionPane.showConfirmDialog(this, "Limpar os campos desta página?", "Limpar Página",
					JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
				pagina().clear_page();
		});
		jMenuAccoes_Enviar.addActionListener(e -> mensagem(enviar()));

		JList lista = new JList(Paginas.captions);
		JScrollPane jScrollPane_Pagina = new JScrollPane();
		lista.addListSelectionListener(e -> {
			actual = (String) Paginas.tags.get(lista.getSelectedIndex());
			jScrollPane_Pagina.setViewportView((JInternalFrame) pagina());
		});
		// Selecting after the listener is attached makes it show the first page.
		lista.setSelectedIndex(0);
		getContentPane().add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(lista), jScrollPane_Pagina),
				BorderLayout.CENTER);
		setSize(1000, 750);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
	}

	static Pagina_Base pagina() {
		return Paginas.getPage(actual);
	}

	static void mensagem(String s) {
		JOptionPane.showMessageDialog(null, s);
	}

	static String listar(CHValid_Grp g) {
		// An empty listing means there are no messages in any group.
		String s = g.listar("");
		return s.length() == 0 ? "Não foram encontrados erros." : s;
	}

	static CHValid_Grp validar() {
		// An empty title adds no prefix, so each line starts with its page's caption.
		CHValid_Grp g = new CHValid_Grp("");
		for (Object p : Paginas.paginas)
			g.add_grp(((Pagina_Base) p).validar_pg());
		return g;
	}

	static void guardar(boolean como) {
		// Save as, or a first save, asks for a file; cancelling writes nothing.
		if (como || ficheiro == null) {
			JFileChooser fc = new JFileChooser();
			if (fc.showSaveDialog(null) != JFileChooser.APPROVE_OPTION) return;
			ficheiro = fc.getSelectedFile();
		}
		try {
			// Overwrites the file with the XML of all blocks in UTF-8.
			Files.write(ficheiro.toPath(), CBData.xml().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			mensagem("Não foi possível guardar: " + e.getMessage());
		}
	}

	// Valida o formulario e, sem erros, envia-o ao servidor de recepcao
	static String enviar() {
		String erros = validar().listar("");
		// Any message stops the send and is shown instead.
		if (erros.length() > 0) return erros;
		String url = (String) CParseConfig.hconfig.get("url_envio");
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			// Enabling output makes HttpURLConnection send a POST with the XML as its body.
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/xml; charset=UTF-8");
			c.getOutputStream().write(CBData.xml().getBytes(StandardCharsets.UTF_8));
			try (InputStream in = c.getInputStream()) {
				// The \A delimiter reads the whole reply as one token.
				return "Candidatura enviada. N.º de recepção: " + new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			}
		} catch (IOException e) {
			// Any I/O failure while connecting, writing or reading gives this message with the
			// configured URL.
			return "Não foi possível contactar o servidor de recepção (" + url + ").";
		}
	}
}
