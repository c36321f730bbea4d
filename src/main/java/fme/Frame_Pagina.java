/*
 * Base for the form pages: an absolutely positioned panel with a caption title, helpers that place
 * labelled fields and text areas, and shared print, clear and validate actions. set_params gives a
 * page its tag, which then drives the caption lookup, the blocks that get cleared and the title of
 * the validation group.
 */
package fme;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

//
// Base das paginas: titulo, campos com rotulo, impressao, limpeza e validacao
//
abstract class Frame_Pagina extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	String tag = "";
	HashMap params;

	JPanel jContentPane = new JPanel();
	private JLabel jLabel_Titulo = new JLabel();

	Frame_Pagina(int altura) {
		super();
		this.setSize(670, altura);
		this.setContentPane(jContentPane);
		this.setResizable(false);
		this.setBorder(null);
		// A null layout means every child needs explicit bounds, as campo and area give it.
		jContentPane.setLayout(null);
		jLabel_Titulo.setBounds(new Rectangle(15, 10, 640, 31));
		jLabel_Titulo.setFont(fmeFrame.letra_titulo);
		jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());
		jContentPane.add(jLabel_Titulo, null);
	}

	public void set_params(String _tag, HashMap _params) {
		tag = _tag;
		params = _params;
		jLabel_Titulo.setText("   " + fmeFrame.Paginas.getCaption(tag).toUpperCase());
	}

	// Rotulo em (15, y) e componente em (x, y)
	<T extends JComponent> T campo(String rotulo, int y, T c, int x, int largura) {
		if (rotulo != null) {
			JLabel l = new JLabel(rotulo);
			// The label fills the gap from x 15 up to the component, e.g. x 180 gives a label 165
			// wide.
			l.setBounds(new Rectangle(15, y, x - 15, 18));
			l.setFont(fmeFrame.letra);
			jContentPane.add(l, null);
		}
		c.setBounds(new Rectangle(x, y, largura, 18));
		c.setFont(fmeFrame.letra);
		jContentPane.add(c, null);
		return c;
	}

	JTextArea area(String rotulo, int y, int altura) {
		JLabel l = campo(null, y, new JLabel(rotulo), 15, 640);
		l.setFont(fmeFrame.letra_bold);
		JTextArea t = new JTextArea();
		t.setFont(fmeFrame.letra);
		t.setLineWrap(true);
		t.setWrapStyleWord(true);
		t.setMargin(new Insets(5, 5, 5, 5));
		JScrollPane s = new JScrollPane(t);
		s.setBounds(new Rectangle(15, y + 22, 640, altura));
		s.setBorder(BorderFactory.createLineBorder(Color.black));
		jContentPane.add(s, null);
		return t;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Content is mapped at 672 units, 5% wider than the 640-wide content, onto the sheet
		// width.
		print_handler.scaleToWidth((int) (1.05 * 640));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Works only after print_page has created print_handler.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		for (Object r : CBData.Registos)
			if (((CBRegisto) r).getPagina().equals(tag)) {
				((CBRegisto) r).Clear();
				((CBRegisto) r).init();
			}
	}

	public CHValid_Grp validar_pg() {
		// Subclasses add their block groups to this group, which is titled with the caption.
		return new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
	}
}
