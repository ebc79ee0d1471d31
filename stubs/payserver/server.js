#!/usr/bin/env node
// Stand-in for the payment SDK's server (the Pi SDK backend), for local runs and tests.
// It is NOT a payment system: no real money moves, nothing is sent anywhere, and all state (clients,
// users, wallets, bills, transactions) lives in memory while it runs. It answers the SDK's calls in the
// SDK's own protocol (AES-256-CBC bodies, see network/JsonRequest.java and SecureJsonRequest.java) and
// computes every answer from the request and that state. Node 20, built-in modules only.
//
//   node stubs/payserver/server.js --port <N> [--require-email]     (--port 0 picks a free port)
//
// HTTPS on 127.0.0.1 with localhost-cert.pem / localhost-key.pem from this folder. On start it prints
// one line "listening on 127.0.0.1:<port>", then one line per request. Paths match without regard to case.
// An SMS the real service would send is printed as "SMS to <phone>: Your payment verification code is
// NNNNN" (five digits, as SmsVerifyActivity takes), an e-mail as "E-mail to <address>: Your e-mail
// verification code is NNNNNN".
//
// What a test can use:
// - A user who logs in through the app (partner_user_id + partner_key + uid + login_token) is created on
//   first sight: 300 Pi points, 120 partner points, one Visa card (bank 808), one bank account link, no
//   payment code (so login asks for further action "payment_code"; with --require-email also "email").
//   Its phone (for SMS lines) is derived from the uid: "09" + 8 digits.
// - QR texts for /api/payqrcode/v1/acquire (any other text answers err_code 12070):
//     PIQR:201:120                             fixed bill of 120 at Harbor Coffee Pier
//     PIQR:203                                 open amount (typed by the user, max 20000) at Green Leaf Market
//     PIQR:204:350                             fixed 350 at Sunset Cinema; a card payment there goes through 3-D
//     https://pay.seltenia.example/order/201   an order URL (the app's pay-by-Pi link): fixed bill of the
//                                              store's order amount (180), or ?amount=N
//   In general: PIQR:<store>[:<amount>] and <http(s) url>/order/<store>[?amount=N], stores 201, 203, 204.
// - A Pi account (account + passwd login) is made by the SDK's own register flow (status -> send-device-captcha
//   -> verify-device -> check-idno -> personal-register).
// - Tiny HTML pages for the SDK's web view (see PAGES): partner list, app download, card entry and its
//   /credit-cards/get-result, E.SUN card binding, 3-D check and /partner_qrcode/v1/order/result. The SDK
//   only recognises the 3-D result page on a *.piapp.com.tw host (WebViewActivity.isPiAppUrl).
// - GET /stub/state shows users, balances and transactions as plain JSON.
// - POST /stub/require-email with on=1 (or on=0) turns the e-mail further action on (off) while it runs.
'use strict';
const https = require('https');
const crypto = require('crypto');
const url = require('url');
const fs = require('fs');
const path = require('path');

const argv = process.argv.slice(2);
const arg = (name, def) => { const i = argv.indexOf('--' + name); return i >= 0 && argv[i + 1] !== undefined ? argv[i + 1] : def; };
const PORT = parseInt(arg('port', '0'), 10) || 0;
let requireEmail = argv.includes('--require-email');

// ---------------------------------------------------------------------------------------------
// helpers
const now = () => Date.now();
const tw = (ms) => new Date(ms + 8 * 3600e3).toISOString().replace('T', ' ').slice(0, 19); // Asia/Taipei, yyyy-MM-dd HH:mm:ss
const str = (v) => (v === undefined || v === null ? '' : String(v));
const int = (v, d = 0) => { const n = parseInt(v, 10); return Number.isFinite(n) ? n : d; };
const hex = (n) => crypto.randomBytes(n).toString('hex');
const digits = (n) => Array.from(crypto.randomBytes(n), (b) => String(b % 10)).join('');
const money = (n) => 'NT$' + Number(n).toLocaleString('en-US');
const log = (line) => console.log(`${new Date().toISOString()} ${line}`);
const MIN = 60e3;

// ---------------------------------------------------------------------------------------------
// the SDK's crypto (payment/flow/CipherHelper.java, JsonBuilder.java)
const IV = Buffer.alloc(16);
// Whitespace is ignored; a space can only be a '+' that reached us without form encoding.
const b64decode = (s) => Buffer.from(str(s).replace(/ /g, '+').replace(/\s+/g, ''), 'base64');
const aesKey = (k) => crypto.createHash('sha256').update(str(k).slice(0, 16), 'utf8').digest();
function encrypt(text, k) {
  const c = crypto.createCipheriv('aes-256-cbc', aesKey(k), IV);
  const b64 = Buffer.concat([c.update(text, 'utf8'), c.final()]).toString('base64');
  return b64.match(/.{1,76}/g).join('\n') + '\n'; // Android Base64.DEFAULT: lines of 76, trailing newline
}
function decrypt(b64, k) {
  const d = crypto.createDecipheriv('aes-256-cbc', aesKey(k), IV);
  return Buffer.concat([d.update(b64decode(b64)), d.final()]).toString('utf8');
}
const md5hex = (s) => crypto.createHash('md5').update(s, 'utf8').digest('hex');
const hashSha256 = (s) => crypto.createHash('sha256').update(s + md5hex(s) + String(s.length), 'utf8').digest('hex');
// JsonBuilder.getClientKey(): the device's local date yyyyMMdd + "00000000"; any local date is the UTC
// date or one day either side of it.
const stamp = (days) => new Date(now() + days * 864e5).toISOString().slice(0, 10).replace(/-/g, '') + '00000000';
// JsonBuilder.getResponseKey(): Java's string concatenation turns a missing (null) value into "null".
const fingerprint = (b) => {
  const d = b.device_info || {};
  return hashSha256([d.imei, d.wifi_mac_addr, d.bt_mac_addr, d.os_id, d.sim_card_serial, b.partner_user_id]
    .map((v) => (v === undefined || v === null ? 'null' : String(v))).join('||'));
};

// ---------------------------------------------------------------------------------------------
// state (memory only)
const partners = new Map(); // partner_user_id -> partner_key, fixed on first sight
const clients = new Map(); // client_id -> { id, security, secret, token, fp, user, verified, phoneCheck, verifiedPhone }
const users = new Map(); // user_id -> user
const actions = new Map(); // user_action_id -> { id, type, user, client, captcha, tries, expires, verified, ... }
const bills = new Map(); // bill id -> bill
const txns = new Map(); // txn id -> transaction
const pendingCards = new Map(); // web-view token -> { user, cardNo }
const esunBindings = new Map(); // web-view token -> user id
let seq = 1000;
const nid = (p) => `${p}${++seq}${digits(3)}`;

const MERCHANTS = {
  201: { name: 'Harbor Coffee Pier', brand: 'Harbor Coffee', order: 180, max: 5000 },
  203: { name: 'Green Leaf Market Riverside', brand: 'Green Leaf Market', order: 460, max: 20000 },
  204: { name: 'Sunset Cinema Downtown', brand: 'Sunset Cinema', order: 350, max: 10000, threeD: true },
};

const PARTNER_SETTING = {
  switch_on_by_user: '1', switch_on: '0', show_result: '1', pay_by_pi: '1', show_pi_icon: '1', font: '', corner_radius: '0.1',
  color: {
    navigation_bar: '#1da7fc', navigation_text: '#ffffff', navigation_button: '#ffffff', button_bg: '#1da7fc',
    button_text: '#ffffff', switch_on: '#1da7fc', payment_code: '#1da7fc', partner_color: '#1da7fc',
  },
};

function newCard(u, cardNo, extra = {}) {
  const no = str(cardNo).replace(/\D/g, '');
  const type = /^4/.test(no) ? '1' : /^(5[1-5]|2[2-7])/.test(no) ? '2' : /^35/.test(no) ? '3' : /^62/.test(no) ? '6' : '';
  const card = {
    id: nid('CC'), bank_code: '808', status: '1', nickname: '', last_4_code: no.slice(-4), card_type: type,
    is_default: u.cards.length ? '0' : '1', created_at: tw(now()), number: no, ...extra,
  };
  u.cards.push(card);
  return card;
}

function newUser(fields) {
  const u = {
    id: nid('U'), partner: '', uid: '', phone: '', name: '', idno: '', email: '', password: '',
    paymentCode: '', codeFails: 0, devices: new Set(), pipoints: 300, partnerPoints: 120,
    cards: [], accounts: [], carrier: '/' + hex(4).toUpperCase().slice(0, 7), barcodes: [], paybarcodes: [], nonces: new Set(),
    ...fields,
  };
  const last4 = digits(4);
  u.accounts.push({ id: nid('BA'), last_4_code: last4, bank_account_title: `玉山銀行 *${last4}` });
  newCard(u, '4000' + digits(12));
  users.set(u.id, u);
  return u;
}

const userByPartnerUid = (partner, uid) => [...users.values()].find((u) => u.partner === partner && u.uid === uid) || null;
const userByPhone = (phone) => [...users.values()].find((u) => u.phone === phone && u.password) || null;
const mask = (s) => (s.length <= 2 ? s.slice(0, 1) + '*' : s[0] + '*'.repeat(s.length - 2) + s.slice(-1));
const maskPhone = (p) => (/^09\d{8}$/.test(p) ? p.slice(0, 2) + '*****' + p.slice(7) : p);
const furtherActions = (u) => [...(u.paymentCode ? [] : ['payment_code']), ...(requireEmail && !u.email ? ['email'] : [])];

// Replies: inner "response" objects as the callers read them.
const ok = (extra = {}) => ({ result: 'success', ...extra });
const fail = (code, message) => ({ result: 'failure', err_code: code, err_message: message });

// SMS / e-mail codes bound to a user action (or, before login, to the client)
function newAction(type, owner, extra = {}) {
  const a = { id: 'UA' + hex(8), type, captcha: '', tries: 0, expires: 0, verified: false, ...owner, ...extra };
  actions.set(a.id, a);
  return a;
}
function sendSms(a, phone) {
  Object.assign(a, { captcha: digits(5), tries: 0, expires: now() + 10 * MIN, verified: false });
  log(`SMS to ${phone}: Your payment verification code is ${a.captcha}`);
}
function checkCaptcha(a, captcha) {
  if (!a || a.expires < now()) return fail('40041', '驗證碼已失效，請重新發送');
  if (a.tries >= 5) return fail('40042', '驗證碼錯誤次數過多，請重新發送');
  if (str(captcha) !== a.captcha) { a.tries++; return fail('40043', '驗證碼錯誤'); }
  a.verified = true;
  return null;
}
const actionOf = (id, type, owner) => {
  const a = actions.get(str(id));
  return a && a.type === type && Object.keys(owner).every((k) => a[k] === owner[k]) ? a : null;
};

// Payment code: '' when right, else 'unset', 'wrong' or 'locked' (after five wrong tries in a row).
function checkCode(u, code) {
  if (!u.paymentCode) return 'unset';
  if (u.codeFails >= 5) return 'locked';
  if (str(code) === u.paymentCode) { u.codeFails = 0; return ''; }
  u.codeFails++;
  return u.codeFails >= 5 ? 'locked' : 'wrong';
}
const codeFailure = (state, u) => ({
  unset: fail('40035', '尚未設定支付密碼'),
  wrong: fail('40037', `支付密碼錯誤，還可再試 ${5 - u.codeFails} 次`),
  locked: fail('40038', '支付密碼錯誤次數過多已鎖定，請點選忘記密碼重新設定'),
}[state]);

// ---------------------------------------------------------------------------------------------
// wallet views (payment/PaymentInfo.java, PiPoint.java, PointProvider.java, CreditCard.java, BankAccount.java)
const piPointId = (u) => 'PS' + u.id;
const partnerPointId = (u) => 'PP' + u.id;
const pipointView = (u) => ({ total_points: u.pipoints, points_stats_id: piPointId(u) });
const partnerPointView = (u) => ({
  id: partnerPointId(u), point_provider_id: 'PRV-' + u.partner, amount: u.partnerPoints, title: '夥伴點數', subtitle: '1 點折抵 1 元',
  icon: '', color: '#1da7fc', is_editable: '1', initial_symbol: '', title_color: '#969696', subtitle_color: '#969696', priority: '1',
});
const cardView = ({ number, ...card }) => card;
const profile = (u) => ({
  user_id: u.id, masked_nick_name: mask(u.name), masked_phone: maskPhone(u.phone), user_status: '1',
  partner_setting: PARTNER_SETTING, further_actions: furtherActions(u),
});

// Payment methods named in a request: { card, bank, pi, partner } with the subtotals given, or { error }.
function resolveMethods(u, pm) {
  const out = { card: null, bank: null, pi: 0, partner: 0, cash: 0 };
  const bad = { error: fail('12084', '付款方式無法使用') };
  pm = pm && typeof pm === 'object' ? pm : {};
  if (pm.partner_point) {
    if (str(pm.partner_point.id) !== partnerPointId(u)) return bad;
    out.partner = int(pm.partner_point.subtotal);
  }
  if (pm.pipoint) {
    if (str(pm.pipoint.id) !== piPointId(u)) return bad;
    out.pi = int(pm.pipoint.subtotal);
  }
  if (pm.credit_card && pm.bank) return bad;
  if (pm.credit_card) {
    out.card = u.cards.find((c) => c.id === str(pm.credit_card.id));
    if (!out.card) return bad;
    out.cash = int(pm.credit_card.subtotal);
  }
  if (pm.bank) {
    out.bank = u.accounts.find((a) => a.id === str(pm.bank.id));
    if (!out.bank) return bad;
    out.cash = int(pm.bank.subtotal);
  }
  if (out.pi < 0 || out.partner < 0 || out.cash < 0) return bad;
  if (out.pi > u.pipoints || out.partner > u.partnerPoints) return { error: fail('12083', '點數不足') };
  return out;
}
const methodText = (m) => [
  m.card ? `信用卡 *${m.card.last_4_code}` : m.bank ? m.bank.bank_account_title : '',
  m.pi + m.partner > 0 ? '點數折抵' : '',
].filter(Boolean).join(' + ');

// lorsatra/payment/PaymentRecord.java
const txnView = (t) => ({
  txn_id: t.id, paid_at_text: tw(t.paidAt || t.created),
  payment_money: String(t.money), payment_money_text: money(t.money),
  receiver_role_title: '收款商店', receiver_role_text: t.storeName,
  payment_method_text: t.methodText,
  money: String(t.money), money_text: money(t.money),
  payment_pipoint_subtotal: String(t.pi + t.partner), payment_pipoint_subtotal_text: `${t.pi + t.partner} 點`,
  real_payment_money_text: money(t.cash), message: t.message,
});

// Takes the points and marks the bill paid; a transaction that can no longer be paid fails instead.
function settle(t) {
  const u = users.get(t.user), b = bills.get(t.bill);
  if (t.pi > u.pipoints || t.partner > u.partnerPoints || b.status !== 'open') { t.status = 'failed'; return false; }
  u.pipoints -= t.pi;
  u.partnerPoints -= t.partner;
  b.status = 'paid';
  Object.assign(t, { status: 'paid', paidAt: now() });
  return true;
}

// QR texts this stand-in understands: PIQR:<store>[:<amount>] and <http(s) url>/order/<store>[?amount=N].
function parseQr(text) {
  const t = str(text).trim();
  let m = /^piqr:(\w+)(?::(\d+))?$/i.exec(t);
  if (m) return { store: m[1], amount: m[2] === undefined ? null : int(m[2]) };
  m = /^https?:\/\/\S*\/order\/(\w+)\/?(?:\?(\S*))?$/i.exec(t);
  if (m) {
    const q = new URLSearchParams(m[2] || '');
    return { store: m[1], amount: q.has('amount') ? int(q.get('amount')) : 'order' };
  }
  return null;
}

// ---------------------------------------------------------------------------------------------
// SDK calls. Each handler gets { b: request JSON, c: client, u: user or null, host } and returns the inner
// "response" object. auth: '' = any linked client, 'user' = logged in, 'device' = logged in on a verified device.
const API = {};
const def = (p, auth, fn) => { API[p.toLowerCase()] = { auth, fn }; };

// --- auth
def('/api/auth/v2/login', '', ({ b, c, host }) => {
  if (b.account !== undefined) { // Pi account login (LoginActivity, LinkPasswdActivity)
    const u = userByPhone(str(b.account));
    if (!u || u.password !== str(b.passwd)) return fail('40005', '帳號或密碼錯誤');
    u.devices.add(c.fp);
    Object.assign(c, { user: u.id, verified: true });
    const token = hex(8);
    u.bindingToken = token;
    return ok({ ...profile(u), is_same_device: true, binding_url: `${host}/partner/binding?token=${token}` });
  }
  const partner = str(b.partner_user_id), key = str(b.partner_key), uid = str(b.uid);
  if (!partner) return fail('40001', '合作夥伴代碼錯誤');
  if (!key || (partners.has(partner) && partners.get(partner) !== key)) return fail('40002', '合作夥伴金鑰錯誤');
  if (!str(b.login_token)) return fail('40003', '登入憑證錯誤');
  if (!uid) return fail('40004', '使用者代碼錯誤');
  partners.set(partner, key);
  let u = userByPartnerUid(partner, uid);
  if (!u) {
    const phone = '09' + String(parseInt(hashSha256(partner + '|' + uid).slice(0, 12), 16) % 1e8).padStart(8, '0');
    u = newUser({ partner, uid, phone, name: `Pi會員${uid.slice(-4)}` });
  }
  u.loginToken = str(b.login_token);
  if (!u.devices.size) u.devices.add(c.fp); // the first device is trusted
  const same = u.devices.has(c.fp);
  Object.assign(c, { user: u.id, verified: same });
  const out = ok({ ...profile(u), is_same_device: same });
  if (!same) {
    const a = newAction('device', { user: u.id, client: c.id });
    sendSms(a, u.phone);
    out.user_action_id = a.id;
  }
  return out;
});

def('/api/auth/v2/status', '', ({ b }) => {
  const u = userByPhone(str(b.phone || b.account));
  return ok({ binding_status: { pi: !!u }, setting_status: { login_password: !!u, payment_code: !!(u && u.paymentCode) } });
});

def('/api/auth/v2/send-device-captcha', '', ({ b, c }) => {
  const phone = str(b.phone);
  if (!/^09\d{8}$/.test(phone)) return fail('601', '手機號碼格式錯誤');
  c.phoneCheck = newAction('phone', { client: c.id }, { phone });
  sendSms(c.phoneCheck, phone);
  return ok();
});

def('/api/auth/v2/verify-device', '', ({ b, c }) => {
  const err = checkCaptcha(c.phoneCheck, b.captcha);
  if (err) return err;
  c.verifiedPhone = c.phoneCheck.phone;
  return ok();
});

def('/api/auth/v2/check-idno', '', ({ b }) => {
  const idno = str(b.idno).toUpperCase();
  if (!/^[A-Z][0-9A-D]\d{8}$/.test(idno)) return fail('819', '身分證/居留證號格式錯誤');
  return ok({ is_used: String([...users.values()].some((u) => u.idno === idno)) });
});

def('/api/auth/v2/personal-register', '', ({ b, c }) => {
  const phone = str(b.account), idno = str(b.idno).toUpperCase(), password = str(b.password);
  if (!phone || c.verifiedPhone !== phone) return fail('40020', '請先完成手機號碼驗證');
  if (userByPhone(phone)) return fail('40021', '此手機號碼已註冊');
  if ([...users.values()].some((u) => u.idno === idno)) return fail('40022', '此身分證/居留證號已註冊');
  if (!/^[0-9a-zA-Z]{6,15}$/.test(password) || !/[a-zA-Z]/.test(password) || !/\d/.test(password)) return fail('40023', '密碼須為 6-15 碼英數字');
  const u = newUser({ phone, idno, name: str(b.name) || phone, password });
  return ok({ user_id: u.id });
});

def('/api/auth/v2/trigger-set-login-password', '', ({ b, c }) => {
  const u = userByPhone(str(b.phone));
  if (!u || u.idno !== str(b.idno).toUpperCase()) return fail('601', '手機號碼或身分證/居留證號有誤');
  const a = newAction('login_password', { user: u.id, client: c.id });
  sendSms(a, u.phone);
  return ok({ user_action_id: a.id });
});

def('/api/auth/v2/verify-set-login-password', '', ({ b, c }) =>
  checkCaptcha(actionOf(b.user_action_id, 'login_password', { client: c.id }), b.captcha) || ok());

def('/api/auth/v2/set-login-password', '', ({ b, c }) => {
  const a = actionOf(b.user_action_id, 'login_password', { client: c.id }), password = str(b.password);
  if (!a || !a.verified || a.expires < now()) return fail('40041', '驗證已失效，請重新操作');
  if (!/^[0-9a-zA-Z]{6,15}$/.test(password)) return fail('40023', '密碼須為 6-15 碼英數字');
  users.get(a.user).password = password;
  actions.delete(a.id);
  return ok();
});

// --- user
def('/api/user/v2/trigger-verify-app-device', 'user', ({ c, u }) => {
  const a = [...actions.values()].reverse().find((x) => x.type === 'device' && x.client === c.id);
  if (!a) return fail('40041', '沒有待驗證的裝置');
  sendSms(a, u.phone); // same user_action_id, new code: SmsVerifyActivity keeps the id it has
  return ok({ user_action_id: a.id });
});

def('/api/user/v2/verify-app-device', 'user', ({ b, c, u }) => {
  const err = checkCaptcha(actionOf(b.user_action_id, 'device', { client: c.id }), b.captcha);
  if (err) return err;
  u.devices.add(c.fp);
  c.verified = true;
  return ok();
});

def('/api/user/v2/trigger-set-payment-code', 'device', ({ b, c, u }) => {
  const idno = str(b.idno).toUpperCase();
  if (!/^[A-Z][0-9A-D]\d{8}$/.test(idno)) return fail('819', '身分證/居留證號格式錯誤');
  if (!u.idno) u.idno = idno; // an app user's ID number is learnt the first time it is given
  if (u.idno !== idno) return fail('601', '手機號碼或身分證/居留證號有誤');
  const a = newAction('payment_code', { user: u.id, client: c.id });
  sendSms(a, u.phone);
  return ok({ user_action_id: a.id });
});

def('/api/user/v2/verify-set-payment-code', 'device', ({ b, u }) =>
  checkCaptcha(actionOf(b.user_action_id, 'payment_code', { user: u.id }), b.captcha) || ok());

def('/api/user/v2/set-payment-code', 'device', ({ b, u }) => {
  const code = str(b.payment_code);
  if (!/^\d{4}$/.test(code)) return fail('40034', '支付密碼須為 4 位數字');
  if (b.user_action_id !== undefined) {
    const a = actionOf(b.user_action_id, 'payment_code', { user: u.id });
    if (!a || !a.verified || a.expires < now()) return fail('40041', '驗證已失效，請重新操作');
    actions.delete(a.id);
  } else if (u.paymentCode) {
    return fail('40039', '已設定支付密碼，請使用忘記密碼重新設定');
  }
  Object.assign(u, { paymentCode: code, codeFails: 0 });
  return ok();
});

def('/api/user/v2/validate-payment-code', 'device', ({ b, u }) => {
  const state = checkCode(u, b.payment_code);
  return state ? codeFailure(state, u) : ok();
});

def('/api/user/v2/reset-email', 'device', ({ b, c, u }) => {
  const email = str(b.email).trim();
  if (!/^[^@\s]+@[^@\s]+\.[^@\s]+$/.test(email)) return fail('40030', '電子郵件格式錯誤');
  const a = newAction('email', { user: u.id, client: c.id }, { email, captcha: digits(6), expires: now() + 30 * MIN });
  log(`E-mail to ${email}: Your e-mail verification code is ${a.captcha}`);
  return ok({ user_action_id: a.id });
});

def('/api/user/v2/verify-reset-email', 'device', ({ b, u }) => {
  const a = actionOf(b.user_action_id, 'email', { user: u.id });
  const err = checkCaptcha(a, b.captcha);
  if (err) return err;
  u.email = a.email;
  actions.delete(a.id);
  return ok();
});

// --- wallet
def('/api/wallet/payment-method/usable', 'device', ({ u }) => ok({
  pipoint: pipointView(u), partner_point: partnerPointView(u),
  payment_code_type: ['payment_code'], payment_sort: ['credit_card', 'account_links'],
  account_links: u.accounts, cards: u.cards.map(cardView),
  paybarcode_type: 'online', create_credit_card_by_sdk: true, invoice_carrier: { carrier_id: u.carrier },
}));

def('/api/wallet/get-partner-point', 'device', ({ u }) => ok({ pipoint: pipointView(u), partner_point: partnerPointView(u) }));

// --- payment barcode
def('/api/paybarcode/create', 'device', ({ u }) => {
  const t = now();
  u.barcodes = u.barcodes.filter((x) => !x.used && x.expires > t);
  const fresh = Array.from({ length: 5 }, () => ({ otp: digits(6), token: digits(16), expires: t + 5 * MIN, used: false }));
  u.barcodes.push(...fresh);
  return ok({ paybarcode: fresh.map((x) => ({ otp: x.otp, token: x.token, expired_at: tw(x.expires) })) });
});

def('/api/paybarcode/online/create', 'device', ({ b, u }) => {
  const otp = u.barcodes.find((x) => x.otp === str(b.otp));
  if (!otp || otp.used || otp.expires < now()) return fail('12090', '付款碼已失效，請重新產生');
  const state = checkCode(u, b.payment_code);
  if (state) return codeFailure(state, u);
  const m = resolveMethods(u, b.payment_method);
  if (m.error) return m.error;
  otp.used = true;
  const code = '92' + digits(16);
  u.paybarcodes.push({ code, otp: otp.otp, method: methodText(m), expires: now() + 5 * MIN });
  return ok({ paybarcode: code });
});

// --- QR payment
def('/api/payqrcode/v1/acquire', 'device', ({ b, u }) => {
  const q = parseQr(b.qrcode);
  if (!q) return fail(12070, '不支援的 QR Code');
  const m = MERCHANTS[q.store];
  if (!m) return fail(12060, '查無此商店，請確認 QR Code');
  const amount = q.amount === 'order' ? m.order : q.amount;
  if (amount !== null && (amount < 1 || amount > m.max)) return fail(12062, '帳單金額錯誤');
  const bill = { id: nid('B'), user: u.id, store: q.store, amount, created: now(), expires: now() + 10 * MIN, status: 'open' };
  bills.set(bill.id, bill);
  return ok({
    pay_expired_at: tw(bill.expires), store_name: m.name, vendor: '', avatar: '', store_no: q.store,
    enterprise_bill_id: bill.id, partner_bill_info_text: `${m.brand} 帳單 ${bill.id}`,
    bill_amount: String(amount || 0), currency_text: 'NT$',
    pay_info_text: amount ? '請確認付款金額' : '請輸入付款金額',
    is_allowed_input_money: amount ? 'false' : 'true', is_love_account: 'false', input_max_money: String(m.max),
    message: '', return_url: '', receiver_user_id: 'R' + q.store,
    allow_payment_methods: { credit_card: [], pipoint: true, account_links: true },
    other_data: { bill_id: bill.id, store_no: q.store },
  });
});

def('/api/payqrcode/v2/pay', 'device', ({ b, u, host }) => {
  const bill = bills.get(str(b.other_data && b.other_data.bill_id));
  if (!bill || bill.user !== u.id) return fail('12061', '查無此帳單，請重新掃碼');
  if (bill.status !== 'open') return fail('12063', '此帳單已付款');
  if (bill.expires < now()) return fail('12064', '帳單已逾期，請重新掃碼');
  if (str(b.trans_mode || 'pay') !== 'pay') return fail('12065', '不支援的交易模式');
  if (b.c && u.nonces.has(str(b.c))) return fail('12085', '重複的交易請求');
  const state = checkCode(u, b.payment_code);
  if (state === 'wrong') return { result: 'invalid_paymentcode', err_code: '821', err_message: '支付密碼錯誤' };
  if (state) return codeFailure(state, u);
  const total = int(b.money), m = MERCHANTS[bill.store];
  if (bill.amount !== null ? total !== bill.amount : total < 1 || total > m.max) return fail('12082', '付款金額與帳單不符');
  const pm = resolveMethods(u, b.payment_method);
  if (pm.error) return pm.error;
  if (pm.pi + pm.partner + pm.cash !== total) return fail('12082', '付款金額與付款方式小計不符');
  if (pm.cash > 0 && !pm.card && !pm.bank) return fail('12084', '請選擇付款方式');
  if (b.c) u.nonces.add(str(b.c));
  const t = {
    id: nid('T'), user: u.id, bill: bill.id, storeName: m.name, money: total, cash: pm.cash, pi: pm.pi, partner: pm.partner,
    methodText: methodText(pm), message: str(b.message), created: now(), paidAt: 0, status: 'pending',
  };
  txns.set(t.id, t);
  if (m.threeD && pm.card && pm.cash > 0) { // card issuer's 3-D Secure page, then pay/result
    return ok({ txn_id: t.id, url: `${host}/3d/verify`, parameters: { txn: t.id } });
  }
  return settle(t) ? ok({ txn_id: t.id, txn: txnView(t) }) : fail('12083', '點數不足');
});

def('/api/partner_qrcode/v1/pay/result', 'device', ({ b, u }) => {
  const t = txns.get(str(b.txn_id));
  if (!t || t.user !== u.id) return fail('12066', '查無此交易');
  if (t.status === 'paid') return ok({ txn_id: t.id, txn: txnView(t) });
  return t.status === 'failed' ? fail('12086', '3-D 驗證失敗，交易未完成') : fail('12087', '交易處理中，請稍後再查詢');
});

// --- cards
function cardCheck(u, cardNo) {
  const no = str(cardNo).replace(/\s/g, '');
  if (!/^\d{13,19}$/.test(no)) return fail(6201, '信用卡資料錯誤');
  if (u.cards.length >= 6) return fail(607, '信用卡綁卡張數已達上限');
  if (u.cards.some((c) => c.number === no)) return fail(613, '此信用卡已綁定');
  return null;
}

def('/api/creditcard/get-web-view-url', 'device', ({ b, u, host }) => {
  const err = cardCheck(u, b.card_no);
  if (err) return err;
  const token = hex(8);
  pendingCards.set(token, { user: u.id, cardNo: str(b.card_no) });
  return ok({ info: { url: `${host}/creditcard/verify`, parameters: { token } } });
});

def('/sdk/api/credit_card/create', '', ({ b }) => {
  const u = userByPartnerUid(str(b.partner_user_id), str(b.uid));
  if (!u || partners.get(u.partner) !== str(b.partner_key)) return fail(601, '查無此使用者');
  const err = cardCheck(u, b.card_no);
  if (err) return err;
  if (!/^\d{3}$/.test(str(b.cvv)) || !/^\d{2}$/.test(str(b.valid_month))) return fail(6201, '信用卡資料錯誤');
  newCard(u, b.card_no, { cid: str(b.cid) });
  return ok();
});

def('/api/pipoints/card/request_binding', 'device', ({ u, host }) => {
  const token = hex(8);
  esunBindings.set(token, u.id);
  return ok({ redirect_url: `${host}/pipoints/card/binding?token=${token}`, expected_needle: '/pipoints/card/bound' });
});

// ---------------------------------------------------------------------------------------------
// web pages the SDK opens in its web view
const html = (title, body) => `<!doctype html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">` +
  `<title>${title}</title></head><body style="font-family:sans-serif;padding:16px"><h3>${title}</h3>${body}</body></html>`;
const esc = (s) => str(s).replace(/[&<>"]/g, (ch) => ({ '&': '&amp;', '<': '&lt;', '>': '&gt;', '"': '&quot;' }[ch]));
const link = (href, text) => `<p><a href="${esc(href)}">${esc(text)}</a></p>`;

const PAGES = {
  '/enterprise/partners/role': () => html('合作通路', '<ul>' + Object.entries(MERCHANTS).map(([no, m]) => `<li>${esc(m.name)} (${no})</li>`).join('') + '</ul>'),
  '/app/download': () => html('Pi 拍錢包', '<p>本機測試環境不提供 App 下載。</p>'),
  '/service_policy.html': () => html('服務條款', '<p>本機測試用服務條款。同意後將以簡訊驗證手機號碼。</p>'),
  '/partner/binding': ({ q }) => {
    const u = [...users.values()].find((x) => x.bindingToken && x.bindingToken === q.token);
    return html('帳號綁定', u ? `<p>Pi 帳號 ${esc(maskPhone(u.phone))} 已可與合作夥伴綁定。</p>` : '<p>連結已失效。</p>');
  },
  '/creditcard/verify': ({ q }) => (pendingCards.has(q.token)
    ? html('信用卡驗證', `<p>卡號末四碼 ${esc(pendingCards.get(q.token).cardNo.replace(/\D/g, '').slice(-4))}</p>` +
      link(`/credit-cards/get-result?token=${q.token}&result=success&message=${encodeURIComponent('新增信用卡成功')}`, '確認新增') +
      link(`/credit-cards/get-result?token=${q.token}&result=failure&err_code=6201&err_message=${encodeURIComponent('使用者取消')}`, '取消'))
    : html('信用卡驗證', '<p>連結已失效。</p>')),
  '/credit-cards/get-result': ({ q }) => {
    const p = pendingCards.get(q.token);
    pendingCards.delete(q.token);
    if (p && q.result === 'success') {
      const u = users.get(p.user), err = cardCheck(u, p.cardNo);
      if (err) return html('新增信用卡失敗', `<p>${esc(err.err_message)}</p>`);
      newCard(u, p.cardNo);
    }
    return html(q.result === 'success' ? '新增信用卡成功' : '新增信用卡失敗', '');
  },
  '/pipoints/card/binding': ({ q }) => (esunBindings.has(q.token)
    ? html('玉山 Pi 拍錢包信用卡', link(`/pipoints/card/bound?token=${q.token}`, '同意綁定'))
    : html('玉山 Pi 拍錢包信用卡', '<p>連結已失效。</p>')),
  '/pipoints/card/bound': ({ q }) => {
    const u = users.get(esunBindings.get(q.token));
    esunBindings.delete(q.token);
    if (u && !u.cards.some((c) => c.esun) && u.cards.length < 6) newCard(u, '5' + digits(15), { nickname: 'Pi 拍錢包信用卡', esun: true });
    return html('綁定完成', '<p>請回到 App 等待核卡結果。</p>');
  },
  '/3d/verify': ({ q }) => (txns.has(q.txn) && txns.get(q.txn).status === 'pending'
    ? html('3-D 驗證', `<p>${esc(txns.get(q.txn).storeName)} ${money(txns.get(q.txn).cash)}</p>` +
      link(`/partner_qrcode/v1/order/result?txn=${q.txn}&result=success`, '驗證通過') +
      link(`/partner_qrcode/v1/order/result?txn=${q.txn}&result=failure`, '驗證失敗'))
    : html('3-D 驗證', '<p>交易不存在或已完成。</p>')),
  '/partner_qrcode/v1/order/result': ({ q }) => {
    const t = txns.get(q.txn);
    if (t && t.status === 'pending') { if (q.result === 'success') settle(t); else t.status = 'failed'; }
    return html(t && t.status === 'paid' ? '付款成功' : '付款失敗', '');
  },
};

// ---------------------------------------------------------------------------------------------
// transport
function stateView() {
  return {
    users: [...users.values()].map((u) => ({
      user_id: u.id, partner: u.partner, uid: u.uid, phone: u.phone, idno: u.idno, email: u.email, payment_code_set: !!u.paymentCode,
      pipoints: u.pipoints, partner_points: u.partnerPoints, cards: u.cards.map(cardView), account_links: u.accounts,
      paybarcodes: u.paybarcodes.map((x) => x.code),
      txns: [...txns.values()].filter((t) => t.user === u.id).map((t) => ({ status: t.status, bill: t.bill, ...txnView(t) })),
    })),
  };
}

// A SecureJsonRequest call: field 1 = Base64("client_id:client_security"), field 0 = AES(JSON) keyed with
// the client's secret key; the whole reply is AES({status, response: "<inner JSON text>"}) with that key.
function secureCall(p, form, host) {
  const [id, ...rest] = b64decode(form['1']).toString('utf8').split(':');
  const c = clients.get(id);
  if (!c || c.security !== rest.join(':')) { // the device tries its date-stamp keys on a reply it cannot read
    const body = { status: 'error', err_type: 'InvalidClientException', err_code: '401', err_message: '請重新連結' };
    return { key: stamp(0), body, note: '[unknown client] -> error InvalidClientException' };
  }
  let b;
  try { b = JSON.parse(decrypt(form['0'], c.secret)); } catch (e) { b = null; }
  const api = API[p];
  if (!b || typeof b !== 'object' || !api) {
    const body = { status: 'error', err_type: 'ErrorException', err_code: api ? '400' : '404', err_message: api ? '無法解讀請求' : '找不到此功能' };
    return { key: c.secret, body, note: `[${c.user || c.id}] -> error ErrorException ${body.err_code}` };
  }
  const u = c.user ? users.get(c.user) : null;
  let inner;
  if (api.auth && !u) inner = fail('40010', '請先登入');
  else if (api.auth === 'device' && !c.verified) inner = fail('40011', '請先完成裝置驗證');
  else inner = api.fn({ b, c, u, host });
  const note = `[${c.user || c.id}] -> ${inner.result}${inner.err_code ? ' ' + inner.err_code : ''}`;
  return { key: c.secret, body: { status: 'success', response: JSON.stringify(inner) }, note };
}

// link-client (JsonRequest): field 0 = AES(JSON) keyed with the device's date stamp; the reply is
// AES({status, response}) with the same stamp, and its "response" is AES(inner JSON) keyed with the
// device fingerprint.
function linkClient(form) {
  for (const d of [0, 1, -1]) {
    let b;
    try { b = JSON.parse(decrypt(form['0'], stamp(d))); } catch (e) { continue; }
    if (!b || typeof b !== 'object') continue;
    const c = { id: 'C' + hex(6), security: hex(16), secret: hex(16), token: hex(16), fp: fingerprint(b), user: null, verified: false };
    clients.set(c.id, c);
    const inner = { client_id: c.id, client_security: c.security, client_secret_key: c.secret, client_token: c.token, chk: md5hex(c.id + c.token) };
    return { key: stamp(d), body: { status: 'success', response: encrypt(JSON.stringify(inner), c.fp) }, note: `[${c.id}] -> success` };
  }
  return null;
}

function handle(req, res, raw) {
  const loc = new url.URL(req.url, 'https://127.0.0.1');
  const p = loc.pathname.toLowerCase().replace(/\/+$/, '') || '/';
  const host = `https://${req.headers.host || `127.0.0.1:${server.address().port}`}`;
  const form = Object.fromEntries(new URLSearchParams(raw));
  const send = (status, type, body, note) => {
    res.writeHead(status, { 'Content-Type': type });
    res.end(body);
    log(`${req.method} ${loc.pathname} ${note}`);
  };

  if (p === '/timestamp/json') return send(200, 'application/json; charset=utf-8', JSON.stringify({ timestamp: Math.floor(now() / 1000) }), '-> timestamp');
  if (p === '/stub/state') return send(200, 'application/json; charset=utf-8', JSON.stringify(stateView(), null, 2), '-> state');
  if (p === '/stub/require-email') { requireEmail = form.on === '1'; return send(200, 'text/plain; charset=utf-8', String(requireEmail), `-> ${requireEmail}`); }
  if (PAGES[p]) return send(200, 'text/html; charset=utf-8', PAGES[p]({ q: { ...Object.fromEntries(loc.searchParams), ...form } }), '-> page');
  if (req.method !== 'POST' || !form['0']) return send(404, 'text/plain; charset=utf-8', 'not found', '-> 404');

  let out;
  try {
    out = p === '/api/auth/v2/link-client' ? linkClient(form) : secureCall(p, form, host);
  } catch (e) {
    return send(500, 'text/plain; charset=utf-8', 'server error', `-> 500 ${e.message}`);
  }
  if (!out) return send(400, 'text/plain; charset=utf-8', 'cannot read request', '-> 400 undecryptable');
  send(200, 'text/plain; charset=utf-8', encrypt(JSON.stringify(out.body), out.key), out.note);
}

const server = https.createServer({
  key: fs.readFileSync(path.join(__dirname, 'localhost-key.pem')),
  cert: fs.readFileSync(path.join(__dirname, 'localhost-cert.pem')),
}, (req, res) => {
  const chunks = [];
  req.on('data', (d) => chunks.push(d));
  req.on('end', () => handle(req, res, Buffer.concat(chunks).toString('utf8')));
});
server.listen(PORT, '127.0.0.1', () => console.log(`listening on 127.0.0.1:${server.address().port}`));
