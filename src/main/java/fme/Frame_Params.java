/*
 * Builds a form page that shows header details read from the configuration, a reference-year field
 * and a free-text justification area, all placed at absolute pixel coordinates. The constructor
 * calls initialize, which installs the content pane; the content pane's getter builds the three
 * stacked panels through their own getters. Each getter creates its component on the first call
 * and returns that same instance afterwards. The tag stored by set_params is the key for the page
 * caption used when printing and validating. Printing hands off to CHPrint, while clearing and
 * validation hand off to CBData.Params, which holds the page's data.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class Frame_Params extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	/**
	 * Created afresh by print_page; print reads it, so print works only after print_page has run
	 * at least once.
	 */
	CHPrint print_handler;
	
	private JPanel jContentPane = null;  
	private JLabel jLabel_Params = null;
	private JPanel jPanel_Inicio = null;
	private JLabel jLabel_QREN = null;
	private JLabel jLabel_UE = null;
	private JLabel jLabel_POFC = null;
	private JLabel jLabel_Fase = null;
	private JLabel jLabel_Aviso = null;
	private JLabel jLabel_Sistema = null;
	private JLabel jLabel_Modalidade = null;
	private JPanel jPanel_Params = null;
	private JTable_Tip jTable_Financ = null;
	private JPanel jPanel_Fundam = null;
	private JLabel jLabel_Fundam = null;
	private JScrollPane jScrollPane_Fundam = null;
	private JTextArea jTextArea_Fundam = null;
	private JComboBox jComboBox_Sistema = null;

	public JCheckBox jCheckBox_RegEspecial_Clear = new JCheckBox();
	private ButtonGroup jButtonGroup_RegEspecial = null;

	public JCheckBox jCheckBox_EnqEstrategias_Clear = new JCheckBox();
	private ButtonGroup jButtonGroup_EnqEstrategias = null;
	private JTextField jTextField_AnoCand = null;
	private JLabel jLabel_AnoCand = null;
	
	
	/**
	 * Caption key used by print_page and validar_pg; it stays empty until set_params is called.
	 */
	String tag = ""; 
	

	public Frame_Params() {
		super();
		initialize();
	}

	/**
	 * Always reports 630x655, whatever size initialize or a caller passes to setSize.
	 */
	@Override
	public Dimension getSize() {
		return new Dimension(630, 655);
	}

	public void set_params(String _tag, HashMap _params) {
		// Only the tag is kept; the map argument is not read here.
		tag = _tag;
	}
			
	private void initialize() {
       
        this.setSize(670, 1000);
		
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// With a null layout, every child must carry explicit bounds, which is why each getter
		// below sets a Rectangle.
		this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE,
                Integer.MAX_VALUE));


	}
	
	private JPanel getJContentPane() {
		if (jContentPane == null) {
		  
			jLabel_Params = new JLabel();
			jLabel_Params.setBounds(new Rectangle(15, 10, 640, 31));
			jLabel_Params.setText("   ENQUADRAMENTO NO AVISO DE ABERTURA");
			jLabel_Params.setFont(fmeFrame.letra_titulo);
			jLabel_Params.setBorder(BorderFactory.createEtchedBorder());
			
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			// The panels stack vertically at y=10 (height 245), y=265 (height 60) and y=335
			// (height 310), leaving 10-pixel gaps and ending at y=645.
			jContentPane.add(getJPanel_Inicio(), null);
			jContentPane.add(getJPanel_Params(), null);
			jContentPane.add(getJPanel_Fundam(), null);
		}
		return jContentPane;
	}
	
	private JPanel getJPanel_Inicio() {
		if (jPanel_Inicio == null) {
      
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(107, 11, 81, 46));
			
			jLabel_UE = new JLabel();
			jLabel_UE.setIcon(fmeFrame.logoUE);
			jLabel_UE.setBounds(new Rectangle(195, 13, 192, 44));
			
			jLabel_POFC = new JLabel();
			jLabel_POFC.setIcon(fmeFrame.logoPOFC);
			jLabel_POFC.setBounds(new Rectangle(11, 10, 91, 45));
			
			jLabel_Fase = new JLabel();
			jLabel_Fase.setBounds(new Rectangle(15, 72, 610, 39));
			jLabel_Fase.setHorizontalAlignment(SwingConstants.CENTER);
			
			// The "aviso" entry must exist and contain an underscore; if it is missing, the String
			// cast yields null and split throws a NullPointerException.
			String aviso[] = ((String)CParseConfig.hconfig.get("aviso")).split("_");
			
			// Uses the first part whole and only the second character of the second part. For
			// example, "A_B7C" splits into "A" and "B7C", which gives "= Aviso 7/SAMA/A =". If the
			// second part is shorter than two characters, substring throws.
			jLabel_Fase.setText("= Aviso " + aviso[1].substring(1,2) + "/SAMA/" + aviso[0] + " =");
			jLabel_Fase.setFont(fmeFrame.letra_bold);
			
			
			jLabel_Aviso = new JLabel();
			jLabel_Aviso.setBounds(new Rectangle(15, 148, 610, 39));
			jLabel_Aviso.setHorizontalAlignment(SwingConstants.CENTER);
			// Wrapping the text in HTML lets a long description break across lines inside the
			// 610-pixel label, centred by the div style.
			jLabel_Aviso.setText("<html><div style='text-align:center'>" + CParseConfig.hconfig.get("aviso_d") + "</div></html>");
			jLabel_Aviso.setFont(fmeFrame.letra_titulo3);

			jLabel_Sistema = new JLabel();
			jLabel_Sistema.setBounds(new Rectangle(15, 110, 610, 39));
			jLabel_Sistema.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_Sistema.setText((String)CParseConfig.hconfig.get("sistema"));
			jLabel_Sistema.setFont(fmeFrame.letra_titulo1);

			jLabel_Modalidade = new JLabel();
			jLabel_Modalidade.setBounds(new Rectangle(15, 186, 610, 39));
			jLabel_Modalidade.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_Modalidade.setText((String)CParseConfig.hconfig.get("modalidade"));
			jLabel_Modalidade.setFont(fmeFrame.letra_titulo2);

			jPanel_Inicio = new JPanel();
			jPanel_Inicio.setBounds(new Rectangle(15, 10, 640, 245));
			jPanel_Inicio.setLayout(null);
			jPanel_Inicio.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Inicio.add(jLabel_QREN, null);
			jPanel_Inicio.add(jLabel_UE, null);
			jPanel_Inicio.add(jLabel_POFC, null);
			jPanel_Inicio.add(jLabel_Fase, null);
			jPanel_Inicio.add(jLabel_Aviso, null);
			jPanel_Inicio.add(jLabel_Sistema, null);
			jPanel_Inicio.add(jLabel_Modalidade, null);

		}
		return jPanel_Inicio;
	}
	
	private JPanel getJPanel_Params() {
		if (jPanel_Params == null) {

			jLabel_AnoCand = new JLabel();
			// The label runs from x=20 to x=125; the year field is placed at x=124, directly
			// beside it.
			jLabel_AnoCand.setBounds(new Rectangle(20, 20, 105, 18));
			jLabel_AnoCand.setText("Ano de Referência");
			jLabel_AnoCand.setFont(fmeFrame.letra);
		
			
			((String)CParseConfig.hconfig.get("ef_colectiva")).equals("0");
			jPanel_Params = new JPanel();
			
			jPanel_Params.setLayout(null);
			jPanel_Params.setBounds(new Rectangle(15, 265, 640, 60));
			jPanel_Params.setBorder(BorderFactory.createEtchedBorder());

			jPanel_Params.add(getJTextField_AnoCand(), null);
			jPanel_Params.add(jLabel_AnoCand, null);

		}
		return jPanel_Params;
	}
	
	private JPanel getJPanel_Fundam() {
		if (jPanel_Fundam == null) {
      
			jLabel_Fundam = new JLabel();
			jLabel_Fundam.setBounds(new Rectangle(14, 8, 609, 27));
			jLabel_Fundam.setText("<html>Fundamentação do enquadramento no Aviso de Abertura ou, quando " +
			  		"aplicável, no processo negocial decorrente de convite público</html>");
			jLabel_Fundam.setFont(fmeFrame.letra_bold);
            
			
			jPanel_Fundam = new JPanel();
			jPanel_Fundam.setLayout(null);
			jPanel_Fundam.setBounds(new Rectangle(15, 335, 640, 310));
			
			jPanel_Fundam.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Fundam.setName("cond_eleg_texto");
		  
			jPanel_Fundam.add(jLabel_Fundam, null);
			jPanel_Fundam.add(getJScrollPane_Fundam(), null);

		}
		return jPanel_Fundam;
	}

	public JScrollPane getJScrollPane_Fundam() {
		if (jScrollPane_Fundam == null) {
			jScrollPane_Fundam = new JScrollPane();
			// The pane sits 36 pixels down in the panel, just below the 27-pixel-high heading
			// label at y=8.
			jScrollPane_Fundam.setBounds(new Rectangle(15, 36, 606, 255));
			jScrollPane_Fundam.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Fundam.setVerticalScrollBarPolicy(  JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Fundam.setBorder(BorderFactory.createLineBorder(Color.black));
			// The text area becomes the viewport's view, so long text scrolls vertically inside
			// the bordered 606x255 box.
			jScrollPane_Fundam.setViewportView(getJTextArea_Fundam());
		}
		return jScrollPane_Fundam;
	}

	public JTextArea getJTextArea_Fundam() {
		if (jTextArea_Fundam == null) {
			jTextArea_Fundam = new JTextArea();
			jTextArea_Fundam.setFont(fmeFrame.letra);
			// Line wrapping, here at word boundaries, keeps text within the viewport width, so
			// horizontal scrolling is not needed.
			jTextArea_Fundam.setLineWrap(true);
			jTextArea_Fundam.setWrapStyleWord(true);
			jTextArea_Fundam.setMargin(new Insets(5,5,5,5));
		}
		return jTextArea_Fundam;
	}

	/**
	 * This method initializes jTextField_AnoCand	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_AnoCand() {
		if (jTextField_AnoCand == null) {
			// The 42-pixel width fits about four digits in the configured font.
			jTextField_AnoCand = new JTextField();
			jTextField_AnoCand.setBounds(new Rectangle(124, 20, 42, 18));
			jTextField_AnoCand.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_AnoCand.setFont(fmeFrame.letra);
		}
		return jTextField_AnoCand;
	}

	
	//***************************************************
	//***************************************************
	//		Metodos de interface
	//***************************************************
	//***************************************************
	
	public void print_page() {
		
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);

		// start is called before the header, footer and scale fields are set, and print_page is
		// called only after all of them are set.
		print_handler.start();
		
		// Scales output to 5% wider than the 640-pixel header panel, so (int)(1.05*640) = 672.
		print_handler.scaleToWidth((int) (1.05*jPanel_Inicio.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// Reads the "nome" entry of the promoter record; this field is read each time a page is
		// printed.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}
	
	public int print(Graphics g, PageFormat pf, int pageIndex) { 
		// Delegates the Printable callback to the handler built by print_page; pageIndex
		// interpretation and the return code come from CHPrint.
		return print_handler.print(g, pf, pageIndex);
	}
	
	public void clear_page() {
		// Clear runs first and init second, so the data is reset before it is set up again.
		CBData.Params.Clear();
		CBData.Params.init();
	}
	
	public CHValid_Grp validar_pg() {
		// The group is titled with this page's caption, so both sets of results are reported under
		// it.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag)); 
		// Both validations are run and added in order, so results from validar_1 come before those
		// from validar_2.
		grp.add_grp(CBData.Params.validar_1(null));
		grp.add_grp(CBData.Params.validar_2(null));
	   	return grp;
	}
	
}
