/*
 * Project data page: text fields, two typology combos, operation and training check boxes, dates,
 * months and investment amounts, placed in rows 25 apart from y 55 with inputs at x 200. The
 * constructor calls each getter so every widget exists before the data blocks bind to it, and
 * validation appends three DadosProjecto check groups.
 */
package fme;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

public class Frame_Proj_1 extends Frame_Pagina {

	private static final long serialVersionUID = 1L;
	private JTextField jTextField_Acronimo = null;
	private JTextField jTextField_Designacao = null;
	private JComboBox jComboBox_TipologiaDom = null;
	private JComboBox jComboBox_TipologiaAssoc = null;
	private JCheckBox jCheckBox_Individual = null;
	private JCheckBox jCheckBox_Transversal = null;
	/**
	 * Exists from construction but is not added to the panel by this class.
	 */
	public JCheckBox jCheckBox_OperacaoClear = new JCheckBox();
	private JTextField jTextField_Inicio = null;
	private JTextField jTextField_Fim = null;
	private JTextField jTextField_Meses = null;
	private JTextField jTextField_InvOutros = null;
	private JTextField jTextField_InvPessoal = null;
	private JTextField jTextField_InvTotal = null;
	private JCheckBox jCheckBox_Sim = null;
	private JCheckBox jCheckBox_Nao = null;
	public JCheckBox jCheckBox_FormacaoClear = new JCheckBox();

	public Frame_Proj_1() {
		// A height of 360 leaves room for the last row at y 330, 18 high.
		super(360);
		// Each getter creates and places its widget on the first call only; later calls return the
		// same widget.
		getJTextField_Acronimo();
		getJTextField_Designacao();
		getJComboBox_TipologiaDom();
		getJComboBox_TipologiaAssoc();
		getJCheckBox_Individual();
		getJCheckBox_Transversal();
		getJTextField_Inicio();
		getJTextField_Fim();
		getJTextField_Meses();
		getJTextField_InvOutros();
		getJTextField_InvPessoal();
		getJTextField_InvTotal();
		getJCheckBox_Sim();
		getJCheckBox_Nao();
	}

	public JTextField getJTextField_Acronimo() {
		if (jTextField_Acronimo == null)
			jTextField_Acronimo = campo("Acrónimo", 55, new JTextField(), 200, 150);
		return jTextField_Acronimo;
	}

	public JTextField getJTextField_Designacao() {
		if (jTextField_Designacao == null)
			jTextField_Designacao = campo("Designação", 80, new JTextField(), 200, 455);
		return jTextField_Designacao;
	}

	public JComboBox getJComboBox_TipologiaDom() {
		if (jComboBox_TipologiaDom == null)
			jComboBox_TipologiaDom = campo("Tipologia Dominante", 105, new JComboBox(), 200, 455);
		return jComboBox_TipologiaDom;
	}

	public JComboBox getJComboBox_TipologiaAssoc() {
		if (jComboBox_TipologiaAssoc == null)
			jComboBox_TipologiaAssoc = campo("Tipologia Associada", 130, new JComboBox(), 200, 455);
		return jComboBox_TipologiaAssoc;
	}

	public JCheckBox getJCheckBox_Individual() {
		if (jCheckBox_Individual == null)
			jCheckBox_Individual = campo("Operação", 155, new JCheckBox("Individual"), 200, 120);
		return jCheckBox_Individual;
	}

	public JCheckBox getJCheckBox_Transversal() {
		if (jCheckBox_Transversal == null)
			jCheckBox_Transversal = campo(null, 155, new JCheckBox("Transversal"), 330, 120);
		return jCheckBox_Transversal;
	}

	public JTextField getJTextField_Inicio() {
		if (jTextField_Inicio == null)
			jTextField_Inicio = campo("Data de Início (aaaa-mm-dd)", 180, new JTextField(), 200, 80);
		return jTextField_Inicio;
	}

	public JTextField getJTextField_Fim() {
		if (jTextField_Fim == null)
			jTextField_Fim = campo("Data de Fim (aaaa-mm-dd)", 205, new JTextField(), 200, 80);
		return jTextField_Fim;
	}

	public JTextField getJTextField_Meses() {
		if (jTextField_Meses == null) {
			jTextField_Meses = campo("N.º de meses", 230, new JTextField(), 200, 80);
			// Read-only for the user; code can still set its text.
			jTextField_Meses.setEditable(false);
		}
		return jTextField_Meses;
	}

	public JTextField getJTextField_InvOutros() {
		if (jTextField_InvOutros == null)
			jTextField_InvOutros = campo("Investimento - Outros (€)", 255, new JTextField(), 200, 100);
		return jTextField_InvOutros;
	}

	public JTextField getJTextField_InvPessoal() {
		if (jTextField_InvPessoal == null)
			jTextField_InvPessoal = campo("Investimento - Pessoal (€)", 280, new JTextField(), 200, 100);
		return jTextField_InvPessoal;
	}

	public JTextField getJTextField_InvTotal() {
		if (jTextField_InvTotal == null)
			jTextField_InvTotal = campo("Investimento Total (€)", 305, new JTextField(), 200, 100);
		return jTextField_InvTotal;
	}

	public JCheckBox getJCheckBox_Sim() {
		if (jCheckBox_Sim == null)
			jCheckBox_Sim = campo("Pretende apresentar um Programa de Formação associado ao projecto?", 330, new JCheckBox("Sim"), 470, 60);
		return jCheckBox_Sim;
	}

	public JCheckBox getJCheckBox_Nao() {
		if (jCheckBox_Nao == null)
			jCheckBox_Nao = campo(null, 330, new JCheckBox("Não"), 540, 60);
		return jCheckBox_Nao;
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = super.validar_pg();
		// Each DadosProjecto check returns a group that is nested under the page group.
		grp.add_grp(CBData.DadosProjecto.validar_1(null));
		grp.add_grp(CBData.DadosProjecto.validar_2(null));
		grp.add_grp(CBData.DadosProjecto.validar_3(null));
		return grp;
	}
}
